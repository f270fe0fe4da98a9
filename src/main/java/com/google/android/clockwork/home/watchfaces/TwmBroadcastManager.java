/*
 * Pairs the application Context and a non-null OffloadController with one result receiver bound to
 * this manager.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.google.common.base.Preconditions;

/** Holds the receiver that hands TWM broadcast results to the offload controller. */
public final class TwmBroadcastManager {

    public final Context context;
    public final OffloadController offloadController;
    /**
     * Built during field initialisation, before the constructor assigns offloadController; this
     * works because the receiver stores only this reference and reads the controller when a result
     * arrives.
     */
    public final BroadcastReceiver receiver = new TwmBroadcastManager$ResultReceiver(this);

    public TwmBroadcastManager(Context context, OffloadController offloadController) {
        this.context = context.getApplicationContext();
        this.offloadController =
                (OffloadController) Preconditions.checkNotNull(offloadController);
    }
}
