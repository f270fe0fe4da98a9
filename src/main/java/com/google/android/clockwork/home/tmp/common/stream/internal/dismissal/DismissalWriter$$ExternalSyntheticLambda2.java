package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import android.util.Log;

import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;

public final class DismissalWriter$$ExternalSyntheticLambda2 implements CwReactive$Subscriber {
    public static final DismissalWriter$$ExternalSyntheticLambda2 INSTANCE = new DismissalWriter$$ExternalSyntheticLambda2();

    private /* synthetic */ DismissalWriter$$ExternalSyntheticLambda2() {
    }

    /**
     * Reports a delete of several data items. A null exception means success, and the success line
     * appears only when the tag is loggable at Log.DEBUG.
     */
    @Override // com.google.android.clockwork.common.reactive.CwReactive.Subscriber
    public final void onComplete(Object result) {
        Exception exc = (Exception) result;
        int i = DismissalWriter.DismissalWriter$ar$NoOp;
        if (exc != null) {
            String message = String.valueOf(exc.getMessage());
            Log.e("DismissalWriter", message.length() != 0 ? "Unable to delete data items: ".concat(message) : new String("Unable to delete data items: "));
        } else if (Log.isLoggable("DismissalWriter", Log.DEBUG)) {
            Log.d("DismissalWriter", "Successfully deleted data items");
        }
    }
}
