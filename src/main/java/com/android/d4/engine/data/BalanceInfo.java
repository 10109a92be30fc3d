package com.android.d4.engine.data;

import java.io.Serializable;

/**
 * Its first pair matches the default numberPair in BetEntry.Symbols.
 */
public final class BalanceInfo implements Serializable {
    // The orders of the Big and Small amounts that a bet note may use.
    public String[] numberPairs = {"B/S", "S/B"};
}
