/*
 * Logs an error when the query for dismissal data items fails; it is the failure branch of
 * DismissalManager's startup query and holds no state, so one shared INSTANCE serves every call.
 */
package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import android.util.Log;

import com.google.android.clockwork.common.reactive.Functions$Consumer;

public final class DismissalManager$$ExternalSyntheticLambda2 implements Functions$Consumer {
    public static final DismissalManager$$ExternalSyntheticLambda2 INSTANCE = new DismissalManager$$ExternalSyntheticLambda2();

    private /* synthetic */ DismissalManager$$ExternalSyntheticLambda2() {
    }

    @Override // com.google.android.clockwork.common.reactive.Functions.Consumer
    public final void consume(Object result) {
        // String.valueOf turns a null message into "null", so the bare prefix is logged only when
        // the message is empty.
        String message = String.valueOf(((Exception) result).getMessage());
        Log.e("DismissalManager", message.length() != 0 ? "Error fetching dismissal data items: ".concat(message) : new String("Error fetching dismissal data items: "));
    }
}
