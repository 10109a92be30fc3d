package com.android.d4;

import android.app.Activity;

// A menu target; its title comes from the manifest.
public class Report extends Activity {
}
