/*
 * The same answer dialog as AccountManagerHandler, shown over BetCustomize.
 */
package com.android.d4;

final class BetCustomizeHandler extends AccountManagerHandler {

    BetCustomizeHandler(BetCustomize customize) {
        super(customize);
    }
}
