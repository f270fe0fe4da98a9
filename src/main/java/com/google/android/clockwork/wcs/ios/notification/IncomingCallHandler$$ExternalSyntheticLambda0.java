/*
 * Logs the outcome of deleting the incoming call data item. One shared instance serves as the
 * completion subscriber: a null Exception means success and logs at debug level, while any other
 * value is logged as an error under the AncsIncomingCallHandler tag.
 */
package com.google.android.clockwork.wcs.ios.notification;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;

public final class IncomingCallHandler$$ExternalSyntheticLambda0 implements CwReactive$Subscriber {
    public static final IncomingCallHandler$$ExternalSyntheticLambda0 INSTANCE = new IncomingCallHandler$$ExternalSyntheticLambda0();

    private IncomingCallHandler$$ExternalSyntheticLambda0() {
    }

    @Override
    public final void onComplete(Object obj) {
        // The cast assumes the completion value is an Exception or null; any other type would
        // throw ClassCastException here.
        Exception exc = (Exception) obj;
        if (exc == null) {
            LogUtil.logD("AncsIncomingCallHandler", "Successfully deleted data item");
            return;
        }
        String valueOf = String.valueOf(exc);
        LogUtil.logE("AncsIncomingCallHandler", valueOf.length() != 0 ? "Unable to delete data item: ".concat(valueOf) : new String("Unable to delete data item: "));
    }
}
