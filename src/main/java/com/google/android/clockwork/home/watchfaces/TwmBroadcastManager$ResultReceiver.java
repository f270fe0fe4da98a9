/*
 * Reads the result extras of an ordered broadcast. If they carry a WatchFaceDecomposition under
 * "twm_decomposition", it passes that decomposition to the owning manager's OffloadController to
 * enter TWM.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

final class TwmBroadcastManager$ResultReceiver extends BroadcastReceiver {
    private final TwmBroadcastManager manager;

    TwmBroadcastManager$ResultReceiver(TwmBroadcastManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // makeMap is false, so this is null when no receiver set result extras, and then nothing
        // happens.
        Bundle results = getResultExtras(false /* makeMap */);
        ThreadUtils.checkOnMainThread();
        if (results != null) {
            // The Bundle needs the decomposition's class loader to unmarshal the parcelable.
            results.setClassLoader(WatchFaceDecomposition.class.getClassLoader());
            WatchFaceDecomposition decomposition =
                    results.getParcelable("twm_decomposition");
            // A result bundle without the "twm_decomposition" entry is ignored.
            if (decomposition != null) {
                manager.offloadController.enterTWM(decomposition);
            }
        }
    }
}
