package com.google.android.clockwork.home.battery;

import android.os.Bundle;

import unnamed.SaverConfirmDialog;
import unnamed.BaseActivity;

/**
 * The activity exists only to host the saver confirmation dialog, shown under the tag "dialog".
 */
public final class BatteryChangeBroadcastReceiver$ToggleBatterySaverConfirmationActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SaverConfirmDialog().show(getFragmentManager(), "dialog");
    }
}
