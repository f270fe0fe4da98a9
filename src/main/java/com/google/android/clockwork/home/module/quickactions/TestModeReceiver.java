/*
 * Any broadcast sets qss_test_mode to true in the SharedPreferences that
 * SharedPreferencesLoader.logger gives for the context; nothing here turns it back off, and apply
 * writes asynchronously.
 */
package com.google.android.clockwork.home.module.quickactions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.SharedPreferencesLoader;

/** Turns on test mode for Quick Settings when received. */
public class TestModeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ((SharedPreferences) SharedPreferencesLoader.logger.get(context)).edit().putBoolean("qss_test_mode", true).apply();
    }
}
