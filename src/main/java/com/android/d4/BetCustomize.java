/*
 * Edits the symbol set of bet entries held in an AppSettings object that is deserialized from the
 * launch intent. setup fills a type spinner with bet labels and fills five option spinners.
 * updateSelections maps the chosen entry's symbol strings onto spinner positions, and
 * saveSelections writes the positions back as strings. The two methods must stay mirror images,
 * because position 0 and position 1 of each option spinner stand for one fixed pair of symbol
 * strings. The selection listener, save listener and handler are separate classes that are given
 * this activity.
 */
package com.android.d4;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.android.d4.engine.data.AppSession;
import com.android.d4.engine.data.AppSettings;
import com.android.d4.engine.data.BetEntry;
import com.android.d4.engine.data.Serializer;
import com.android.d4.engine.ui.droSpinner;

public class BetCustomize extends Activity {

    droSpinner typeSpinner;

    droSpinner firstSpinner;
    droSpinner secondSpinner;
    droSpinner numberSpinner;
    droSpinner thirdSpinner;
    droSpinner fourthSpinner;

    private Button saveButton;

    AppSettings settings;

    /**
     * This must run after setContentView, because it looks up views in the bet_customize layout.
     */
    private void setup() {
        setTitle(getResources().getString(R.string.betTypeOptions));

        Bundle extras = getIntent().getExtras(); 

        // Without a MENU bundle, settings stays null and getBetLabels below throws.
        if (extras != null) {
            if (extras.getBundle("MENU") != null) {
                byte[] bytes = extras.getBundle("MENU").getByteArray("droDownline.Collection");
                settings = (AppSettings)Serializer.deserialize(bytes);
            }
        }

        typeSpinner = ((droSpinner)findViewById(R.id.accountType));
        firstSpinner = ((droSpinner)findViewById(R.id.firstBox));
        secondSpinner = ((droSpinner)findViewById(R.id.secondBox));
        numberSpinner = ((droSpinner)findViewById(R.id.numberPairs));
        thirdSpinner = ((droSpinner)findViewById(R.id.thirdBox));
        fourthSpinner = ((droSpinner)findViewById(R.id.fourthBox));
        saveButton = ((Button)findViewById(R.id.saveAccountDetails));

        typeSpinner.setItems(settings.getBetLabels());
        typeSpinner.setOnItemSelectedListener(new BetAccountSelectedListener(this));	

        firstSpinner.addItem(getResources().getString(R.string.betTypeNormal));
        firstSpinner.addItem(getResources().getString(R.string.betTypeReversed));
        firstSpinner.refresh();

        secondSpinner.addItem(getResources().getString(R.string.betTypeWinLose));
        secondSpinner.addItem(getResources().getString(R.string.betTypeWin));
        secondSpinner.refresh();

        // The number-pair spinner keeps the order of the numberPairs array, and updateSelections
        // relies on that order to turn a stored pair back into a position.
        for(int i = 0;i < AppSession.balanceInfo.numberPairs.length;i++){
            numberSpinner.addItem(AppSession.balanceInfo.numberPairs[i]);
        }
        numberSpinner.refresh();

        thirdSpinner.addItem(getResources().getString(R.string.betTypeWinLoseBonus));
        thirdSpinner.addItem(getResources().getString(R.string.betTypeWinBonus));
        thirdSpinner.refresh();

        fourthSpinner.addItem(getResources().getString(R.string.betTypeNormalBonus));
        fourthSpinner.addItem(getResources().getString(R.string.betTypeReversedBonus));
        fourthSpinner.refresh();

        saveButton.setOnClickListener(new BetCustomizeSaveClickListener(this));	

        // The symbols of entry 0 are shown first.
        updateSelections(0);
    }

    /**
     * Each symbol string of the entry at index is mapped to a position. An exact match with the
     * position-0 string picks 0, and anything else picks 1. For example, a first symbol of "#"
     * gives 0, while "D" or any unknown value gives 1.
     */
    final void updateSelections(int index) {
        if(settings.get(index).symbols.first.equals("#")){
            firstSpinner.setSelection(0);
        }else{
            firstSpinner.setSelection(1);
        }
        if(settings.get(index).symbols.second.equals("*")){
            secondSpinner.setSelection(0);
        }else{
            secondSpinner.setSelection(1);
        }
        // If the stored numberPair matches none of the numberPairs, the number spinner keeps its
        // current selection.
        for(int i = 0;i < AppSession.balanceInfo.numberPairs.length;i++){
            if(settings.get(index).symbols.numberPair.equals(AppSession.balanceInfo.numberPairs[i])){
                numberSpinner.setSelection(i);
                break;
            }
        }
        if(settings.get(index).symbols.third.equals("*")){
            thirdSpinner.setSelection(0);
        }else{
            thirdSpinner.setSelection(1);
        }
        if(settings.get(index).symbols.fourth.equals("#")){
            fourthSpinner.setSelection(0);
        }else{
            fourthSpinner.setSelection(1);
        }
    }

    // Writes the current spinner choices back into the entry at the given index.
    static void saveSelections(BetCustomize customize, int index) {
        // Changes the entry object inside customize.settings in place. Nothing is copied here.
        BetEntry entry = customize.settings.get(index);
        if (customize.firstSpinner.getSelectedItemPosition() == 0) {
            entry.symbols.first = "#";
        } else {
            entry.symbols.first = "D";
        }
        if (customize.secondSpinner.getSelectedItemPosition() == 0) {
            entry.symbols.second = "*";
        } else {
            entry.symbols.second = "/";
        }
        // Stores the item's string, not its position, so updateSelections can match it back
        // against numberPairs with equals.
        entry.symbols.numberPair = customize.numberSpinner.getSelectedItem().toString();
        if (customize.thirdSpinner.getSelectedItemPosition() == 0) {
            entry.symbols.third = "*";
        } else {
            entry.symbols.third = "**";
        }
        if (customize.fourthSpinner.getSelectedItemPosition() == 0) {
            entry.symbols.fourth = "#";
        } else {
            entry.symbols.fourth = "##";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Configuration config = new Configuration();
        config.locale = AppSession.languageInfo.getLocale();
        // The locale is applied before inflation so that setup reads strings in the session
        // language.
        getBaseContext().getResources().updateConfiguration(config, null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bet_customize);
        setup();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Created at construction, so the handler is in place before setup attaches any listener.
     */
    Handler handler = new BetCustomizeHandler(this);
    
}
