/*
 * Shows a SaverConfirmDialog, tagged "dialog", as soon as the activity is created.
 */
package com.google.android.clockwork.home.battery;

import android.os.Bundle;

import unnamed.SaverConfirmDialog;
import androidx.fragment.app.FragmentActivity;

public final class BatteryChangeBroadcastReceiver$ToggleBatterySaverConfirmationActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SaverConfirmDialog().show(getFragmentManager(), "dialog");
    }
}
