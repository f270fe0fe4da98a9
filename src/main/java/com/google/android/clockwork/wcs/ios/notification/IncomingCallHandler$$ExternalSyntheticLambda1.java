/*
 * Logs the outcome of putting the incoming call data item. One shared instance serves as the
 * completion subscriber: a null Exception logs success at debug level, and any other Exception is
 * logged as an error under the AncsIncomingCallHandler tag.
 */
package com.google.android.clockwork.wcs.ios.notification;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;

public final class IncomingCallHandler$$ExternalSyntheticLambda1 implements CwReactive$Subscriber {
    public static final IncomingCallHandler$$ExternalSyntheticLambda1 INSTANCE = new IncomingCallHandler$$ExternalSyntheticLambda1();

    private IncomingCallHandler$$ExternalSyntheticLambda1() {
    }

    @Override
    public final void onComplete(Object obj) {
        Exception exc = (Exception) obj;
        if (exc == null) {
            LogUtil.logD("AncsIncomingCallHandler", "Successfully put data item");
            return;
        }
        String valueOf = String.valueOf(exc);
        LogUtil.logE("AncsIncomingCallHandler", valueOf.length() != 0 ? "Unable to put data item: ".concat(valueOf) : new String("Unable to put data item: "));
    }
}
