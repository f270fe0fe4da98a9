/*
 * Off-body callback for DynamicRingerOnBodyService. It rebroadcasts each on-body state change as a
 * DYNAMIC_RINGER_UPDATE_ON_BODY intent with an on_body boolean extra.
 */
package com.google.android.clockwork.home.application;

import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;

final class DynamicRingerOnBodyService$1 implements OffBodyDetector$OffBodyCallback {
    private final DynamicRingerOnBodyService service;

    DynamicRingerOnBodyService$1(DynamicRingerOnBodyService service) {
        this.service = service;
    }

    @Override // com.google.android.clockwork.common.offbody.OffBodyDetector.OffBodyCallback
    public final void offBodyStateChange(boolean onBody) {
        if (Log.isLoggable("DynRingOnBodyService", Log.DEBUG)) {
            // Size 26 is the 21-character prefix plus 5 for the longest boolean text, false.
            Log.d("DynRingOnBodyService", new StringBuilder(26).append("offBodyStateChange : ").append(onBody).toString());
        }
        this.service.sendBroadcast(new Intent("com.google.android.clockwork.home.DYNAMIC_RINGER_UPDATE_ON_BODY").putExtra("on_body", onBody));
    }
}
