/*
 * An empty Serializable type; ServerInfo holds one instance of it.
 */
package com.android.d4.engine.data;

import java.io.Serializable;

public final class SettingsData implements Serializable {
}
