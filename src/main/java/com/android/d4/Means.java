/*
 * Lets the user write a note, choose a recipient by typing or from contacts, and send it. Results
 * appear in a text view that the options menu can share. Text watchers on both fields call
 * updateSendButton, so the send button follows whether both fields are filled. The send, pick,
 * back and long-click actions and the handler live in separate classes that are given this
 * activity, and they use its package-private fields.
 */
package com.android.d4;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.Sharer;
import com.android.d4.engine.data.SmsShareUtil;

public class Means extends Activity {

    Button sendButton;
    Button pickButton;

    EditText phoneInput;
    EditText noteInput;

    TextView resultText;
    private Button backButton;

    // Sending needs both a note and a recipient.
    static void updateSendButton(Means means) {
        // Only the empty string counts as empty, so whitespace counts as content. For example, a
        // note of " " with a recipient of "5" enables sending.
        means.sendButton.setEnabled(!"".equals(means.noteInput.getText().toString())
                && !"".equals(means.phoneInput.getText().toString()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK and a data URI is used. The contact id comes from the
        // URI's last segment, only the first phone row is read, and the cursor is closed in
        // finally.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri result = data.getData();
                    if (result != null) {
                        Cursor cursor = null;
                        try {
                            String id = result.getLastPathSegment();
                            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
                            int phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA);
                            if (cursor.moveToFirst()) {
                                phoneInput.setText(cursor.getString(phoneIdx));
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Configuration config = new Configuration();
        config.locale = AppSession.languageInfo.getLocale(); 
        getBaseContext().getResources().updateConfiguration(config, null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.means);
        setTitle(getResources().getString(R.string.title_bet_means));

        resultText = (TextView)findViewById(R.id.meansResults);
        phoneInput = ((EditText)findViewById(R.id.contentRecipient));
        phoneInput.addTextChangedListener(new MeansRecipientWatcher(this));
        phoneInput.setOnLongClickListener(new MeansRecipientLongClickListener(this));
        noteInput = ((EditText)findViewById(R.id.meansNote));
        noteInput.addTextChangedListener(new MeansNoteWatcher(this));
        // Focus starts on the note field rather than the recipient.
        noteInput.requestFocus();


        pickButton = ((Button)findViewById(R.id.contentBuddyPicker));
        pickButton.setOnClickListener(new MeansPickClickListener(this));


        sendButton = ((Button)findViewById(R.id.meansSend));
        sendButton.setOnClickListener(new MeansSendClickListener(this));

        backButton = ((Button)findViewById(R.id.backToMenu));
        backButton.setOnClickListener(new MeansBackClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // These ids follow onPrepareOptionsMenu: 1 is the general share, and 2 and 3 share to a
        // named app package.
        switch (item.getItemId()) {
        case 1:  
            Sharer.share(this, resultText.getText().toString());
            break;

        case 2:  
            SmsShareUtil.shareToApp(this, "com.whatsapp", resultText.getText().toString());
            break;

        case 3:  
            SmsShareUtil.shareToApp(this, "com.tencent.mm", resultText.getText().toString());
            break;

        default: 
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        menu.clear();
        // The general share item appears only when the result text is non-empty. The two app items
        // are always offered, even when the text is empty.
        boolean hasText = (!"".equals(resultText.getText().toString()));
        if (hasText) {
            menu.add(0, 1, 0, getResources().getText(R.string.shareText)).setIcon(null);
        }
        menu.add(0, 2, 1, "WhatsApp").setIcon(null);
        menu.add(0, 3, 2, "Wechat").setIcon(null);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Created at construction, so the handler holds this activity before onCreate wires the
     * listeners.
     */
    Handler handler = new MeansHandler(this);
}
