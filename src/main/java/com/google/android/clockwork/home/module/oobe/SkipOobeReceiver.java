/*
 * On any broadcast, fills its fields via inject and then asks the component's Shim to start
 * OobeService, named by class string, with event_type 12.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;
import android.content.Intent;


import unnamed.SkipOobeBroadcastReceiver;
import unnamed.Provider2;
import unnamed.Shim;

public class SkipOobeReceiver extends SkipOobeBroadcastReceiver {
    public Provider2 component;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Runs first because the next line reads component.
        this.inject(context);
        ((Shim) this.component.get()).startServiceSafely(context, new Intent().setClassName(context, "com.google.android.clockwork.home.module.oobe.OobeService").putExtra("event_type", 12));
    }
}
