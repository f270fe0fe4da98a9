/*
 * Turns each on-body or off-body change reported by an off-body detector into a broadcast that
 * carries the new state in the on_body extra. DynamicRingerReceiver picks up that broadcast and
 * updates the ringer writer.
 */
package com.google.android.clockwork.wcs.dynamicringer;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;
import com.google.common.base.Preconditions;

final class DynamicRingerOnBodyReceiver$OffBodyCallbackImpl implements OffBodyDetector$OffBodyCallback {
    private final Context context;

    public DynamicRingerOnBodyReceiver$OffBodyCallbackImpl(Context context) {
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    @Override
    public final void offBodyStateChange(boolean isOnBody) {
        LogUtil.logDOrNotUser("DynRingOnBodyReceiver", "offBodyStateChange: %b", Boolean.valueOf(isOnBody));
        // Every reported change is sent; DynamicRingerReceiver drops values that match its current
        // state.
        Intent intent = new Intent("com.google.android.clockwork.home.DYNAMIC_RINGER_UPDATE_ON_BODY").putExtra("on_body", isOnBody);
        this.context.sendBroadcast(intent);
    }
}
