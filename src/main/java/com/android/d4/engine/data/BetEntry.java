package com.android.d4.engine.data;

import java.io.Serializable;

// One downline account with its payout type and the symbols of its bet notes.
public final class BetEntry implements Serializable {
    public int id = 0;
    public String username = "";
    public String password = "";
    /**
     * 1 is also the payout type for any bet type position other than 1 or 2.
     */
    public int payoutType = 1;
    public Symbols symbols = new Symbols();

    public static final class Symbols implements Serializable {
        /**
         * These defaults stay until AppSettings.load fills the fields from the server.
         */
        public String first = "#";
        public String second = "*";
        public String numberPair = "B/S";
        public String third = "*";
        public String fourth = "#";
    }
}
