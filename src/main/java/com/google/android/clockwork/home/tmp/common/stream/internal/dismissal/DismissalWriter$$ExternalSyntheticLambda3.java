package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import android.util.Log;

import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;

public final class DismissalWriter$$ExternalSyntheticLambda3 implements CwReactive$Subscriber {
    public static final DismissalWriter$$ExternalSyntheticLambda3 INSTANCE = new DismissalWriter$$ExternalSyntheticLambda3();

    private /* synthetic */ DismissalWriter$$ExternalSyntheticLambda3() {
    }

    /**
     * Reports the put issued by DismissalWriter.persistDataItem. A null exception means success,
     * and the success line appears only when the tag is loggable at Log.DEBUG.
     */
    @Override // com.google.android.clockwork.common.reactive.CwReactive.Subscriber
    public final void onComplete(Object result) {
        Exception exc = (Exception) result;
        int i = DismissalWriter.DismissalWriter$ar$NoOp;
        if (exc != null) {
            String message = String.valueOf(exc.getMessage());
            Log.e("DismissalWriter", message.length() != 0 ? "Unable to put data item: ".concat(message) : new String("Unable to put data item: "));
        } else if (Log.isLoggable("DismissalWriter", Log.DEBUG)) {
            Log.d("DismissalWriter", "Successfully put data item");
        }
    }
}
