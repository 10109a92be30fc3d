/*
 * Wraps the one SettingsData given at construction; it has no accessors.
 */
package com.android.d4.engine.data;

import java.io.Serializable;

public final class ServerInfo implements Serializable {
    private final SettingsData settings;

    public ServerInfo(SettingsData settings) {
        this.settings = settings;
    }
}
