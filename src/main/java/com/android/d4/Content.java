/*
 * Shows a list of pages, deserialized from the launch intent, in a paging view with a page
 * counter, a recipient field and a contact picker. The pager keeps the text of the current page.
 * The options menu shares that text through Sharer, or to a named app package through
 * SmsShareUtil, after turning <br/> tags into newlines. A result with request code 1 carries a
 * contact URI, and its last path segment is used as a contact id to look up a phone number.
 * Another menu option sends a shift key-down to the WebView and shows a toast.
 */
package com.android.d4;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.NumberFormatter;
import com.android.d4.engine.data.Serializer;
import com.android.d4.engine.data.Sharer;
import com.android.d4.engine.data.SmsShareUtil;
import com.android.d4.engine.ui.droViewPager;

import java.util.ArrayList;
import java.util.List;

public class Content extends Activity {

    droViewPager pager;
    private List items;
    private WebView webView;

    private TextView pageLabel;

    Button pickButton;
    EditText phoneInput;
    private Button backButton;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK and a non-null data URI is handled. Every other
        // result is ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri result = data.getData();
                    if (result != null) {
                        Cursor cursor = null;
                        try {
                            // The last segment of the returned URI is taken as the contact id and
                            // bound as the argument of the CONTACT_ID filter.
                            String id = result.getLastPathSegment();
                            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
                            // Only the first matching phone row is used. The cursor is closed in
                            // finally even if reading fails.
                            int phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA);
                            if (cursor.moveToFirst()) {
                                phoneInput.setText(cursor.getString(phoneIdx));
                                // Moves the caret to the end of the number that was filled in.
                                phoneInput.setSelection(phoneInput.getText().length());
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
        setContentView(R.layout.content);

        Bundle extras = getIntent().getExtras(); 
        if (extras != null) {
            items = (List)Serializer.deserialize(extras.getByteArray("ContentCollection"));
        } else {
            this.items = new ArrayList<>();
            this.items.add("");
        }

        pageLabel = (TextView)findViewById(R.id.contentPageLabel);

        // The counter shows only when there is more than one page, and it starts at "1/N". For
        // example, 3 pages give "1/3" followed by the page word. The label is then handed to the
        // pager.
        if (this.items.size() > 1) {
            pageLabel.setVisibility(View.VISIBLE);
            pageLabel.setText("1/" + NumberFormatter.format(this.items.size()) + " " + getResources().getString(R.string.galleryPage));
        }

        pager = (droViewPager)findViewById(R.id.contentViewPager);
        pager.setPages(items, pageLabel);

        webView = (WebView)findViewById(R.id.contentWebView);
        pickButton = ((Button)findViewById(R.id.contentBuddyPicker));
        phoneInput = ((EditText)findViewById(R.id.contentRecipient));
        phoneInput.addTextChangedListener(new ContentRecipientWatcher(this));
        phoneInput.setOnLongClickListener(new ContentRecipientLongClickListener(this));
        pickButton.setOnClickListener(new ContentPickClickListener(this));
        backButton = ((Button)findViewById(R.id.backToMenu));
        backButton.setOnClickListener(new ContentBackClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The body is empty, so the back key always falls through to the default handling below.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {}
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // These ids match those added in onPrepareOptionsMenu: 1 shares, 2 starts text selection,
        // and 3 and 4 share to a named app package.
        switch (item.getItemId()) {
        case 1:  
            Sharer.share(this, pager.currentText.replace("<br/>", "\n"));
            break;

        case 3:  
            SmsShareUtil.shareToApp(this, "com.whatsapp", pager.currentText.replace("<br/>", "\n"));
            break;

        case 4:  
            SmsShareUtil.shareToApp(this, "com.tencent.mm", pager.currentText.replace("<br/>", "\n"));
            break;

        case 2: 
            // Sends a shift key press to the WebView so it enters text selection mode
            try{
                // A left-shift press sent straight to the WebView.
                KeyEvent shiftPressEvent = new KeyEvent(0,0,KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_SHIFT_LEFT,0,0);
                shiftPressEvent.dispatch(this.webView);
                // Only on API level 10 does the toast add the "then tap the text" step.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD_MR1) {
                    Toast.makeText(this, "Select Text then tap the text", Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(this, "Select Text", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e) {
                // Any failure while dispatching is logged, and the item still counts as handled
                // because result stays true.
                Log.e("dd", "Exception in emulateShiftHeld()", e);
            } 
            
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
        // The menu is cleared first because this runs each time the menu is about to show, and
        // otherwise the four items would pile up.
        menu.clear();

        menu.add(0, 1, 0, getResources().getText(R.string.shareText)).setIcon(null);
        menu.add(0, 2, 1, getResources().getText(R.string.shareSelectedText)).setIcon(null);
        menu.add(0, 3, 2, "WhatsApp").setIcon(null);
        menu.add(0, 4, 3, "Wechat").setIcon(null);

        return super.onPrepareOptionsMenu(menu);
    }
    
}
