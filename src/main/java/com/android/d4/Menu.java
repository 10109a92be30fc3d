/*
 * Lists the menu entries built by MenuList and routes each tapped entry by its code string. Codes
 * for screens start an activity, and "B" also passes the entry's currency inside a MENU bundle.
 * Other codes start a background HTTP fetch through HttpFetcher, with a numeric request code, a
 * page path and a query from AppSession, and the result is reported to MenuHandler. The session
 * base URL is shown in a label above the list.
 */
package com.android.d4;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.HttpFetcher;
import com.android.d4.engine.ui.MenuList;

public class Menu extends ListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Configuration config = new Configuration();
        config.locale = AppSession.languageInfo.getLocale();
        getBaseContext().getResources().updateConfiguration(config, null);
        super.onCreate(savedInstanceState);	
        setContentView(R.layout.menu);

        setTitle(getResources().getString(R.string.title_menus));
        setListAdapter(MenuList.createAdapter(this));
        getListView().setTextFilterEnabled(true);
        TextView baseUrlTag = (TextView)this.findViewById(R.id.menuBaseUrl);
        // setSelected(true) is called on the label after the base URL is set.
        baseUrlTag.setText(AppSession.baseUrl);
        baseUrlTag.setSelected(true);	
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = null; 
        String code = MenuList.getCode(v);

        // Codes are compared with equals. An unknown code leaves intent null, so the tap does
        // nothing.
        if (code.equals("B")) {
            String currency = MenuList.getCurrency(v);
            intent = new Intent(Menu.this, Buy.class);
            Bundle bundle = new Bundle();
            Bundle childBundle = new Bundle();
            childBundle.putString("CURRENCY", currency);       
            bundle.putBundle("MENU", childBundle);

            intent.putExtras(bundle);
        } else if (code.equals("A0")) {
            intent = new Intent(Menu.this, Reprint.class);
        } else if (code.equals("A1")) {
            intent = new Intent(Menu.this, Result.class);
        } else if (code.equals("A2")) {
            intent = new Intent(Menu.this, Strike.class);
        } else if (code.equals("A3")) {
            intent = new Intent(Menu.this, Report.class);
        } else if (code.equals("A4")) {
            intent = new Intent(Menu.this, Means.class);
        } else if (code.equals("A5")) {
            // The fetch branches return at once instead of starting an activity. Their numeric
            // argument is 0, 1, 2 or 3, and 0 is used for both the hotnumber and help pages. Only
            // A7 uses buildAuthQuery instead of buildQuery.
            HttpFetcher.fetchInBackground(this, handler, 0, "hotnumber.aspx?", AppSession.buildQuery());
            return;
        } else if (code.equals("A6")) {
            intent = new Intent(Menu.this, Password.class);
        } else if (code.equals("A7")) {
            HttpFetcher.fetchInBackground(this, handler, 3, "member.aspx?bet=1", AppSession.buildAuthQuery());
            return;
        } else if (code.equals("A8")) {
            HttpFetcher.fetchInBackground(this, handler, 2, "member.aspx?", AppSession.buildQuery());
            return;
        } else if (code.equals("A9")) {
            HttpFetcher.fetchInBackground(this, handler, 1, "transferMember.aspx?", AppSession.buildQuery());
            return;
        } else if (code.equals("A10")) {
            intent = new Intent(Menu.this, Printer.class);
        } else if (code.equals("A11")) {
            HttpFetcher.fetchInBackground(this, handler, 0, "help.aspx?", AppSession.buildQuery());
            return;
        }

        if (intent != null) {
            startActivity(intent);
        } 
    }

    /**
     * Created at construction, so it exists before any click reaches onListItemClick.
     */
    private Handler handler = new MenuHandler(this);

    @Override
    protected void onPause() {
        super.onPause();
    }
    
}
