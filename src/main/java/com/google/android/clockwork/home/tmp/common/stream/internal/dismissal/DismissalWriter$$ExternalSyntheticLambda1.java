package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import android.util.Log;

import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;

public final class DismissalWriter$$ExternalSyntheticLambda1 implements CwReactive$Subscriber {
    public static final DismissalWriter$$ExternalSyntheticLambda1 INSTANCE = new DismissalWriter$$ExternalSyntheticLambda1();

    private /* synthetic */ DismissalWriter$$ExternalSyntheticLambda1() {
    }

    /**
     * Reports the single-item delete issued by DismissalWriter$1. A null exception means success.
     * The success line is printed only when debug logging is enabled.
     */
    @Override // com.google.android.clockwork.common.reactive.CwReactive.Subscriber
    public final void onComplete(Object result) {
        Exception exc = (Exception) result;
        int i = DismissalWriter.DismissalWriter$ar$NoOp;
        if (exc != null) {
            String message = String.valueOf(exc.getMessage());
            Log.e("DismissalWriter", message.length() != 0 ? "Unable to delete data item: ".concat(message) : new String("Unable to delete data item: "));
        } else if (Log.isLoggable("DismissalWriter", Log.DEBUG)) {
            Log.d("DismissalWriter", "Successfully deleted data item");
        }
    }
}
