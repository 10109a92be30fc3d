package com.android.d4;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

// Opens the contact picker; the screen's onActivityResult reads the pick under request code 1.
class ContentPickClickListener implements View.OnClickListener {
    private final Activity activity;

    ContentPickClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Subclasses reuse this with their own activity, which must also handle request code 1.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
    }
}
