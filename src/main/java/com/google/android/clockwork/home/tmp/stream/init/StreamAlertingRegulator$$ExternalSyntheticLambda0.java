/*
 * Reports whether theater mode is on from the global setting theater_mode_on for the captured
 * context, treating a missing setting as 0 and any non-zero value as enabled.
 */
package com.google.android.clockwork.home.tmp.stream.init;

import android.content.Context;
import android.provider.Settings;

public final /* synthetic */ class StreamAlertingRegulator$$ExternalSyntheticLambda0 {
    public final /* synthetic */ Context f$0;

    public /* synthetic */ StreamAlertingRegulator$$ExternalSyntheticLambda0(Context context) {
        this.f$0 = context;
    }

    public final boolean isTheaterModeEnabled() {
        return Settings.Global.getInt(this.f$0.getContentResolver(), "theater_mode_on", 0) != 0;
    }
}
