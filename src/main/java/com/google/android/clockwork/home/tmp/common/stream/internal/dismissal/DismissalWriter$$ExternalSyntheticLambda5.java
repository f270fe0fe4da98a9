/*
 * Logs a warning when reading a package's existing dismissal item fails; the merge consumer is
 * then not run, so that dismissal is not written.
 */
package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import android.util.Log;

import com.google.android.clockwork.common.reactive.Functions$Consumer;

public final class DismissalWriter$$ExternalSyntheticLambda5 implements Functions$Consumer {
    public static final DismissalWriter$$ExternalSyntheticLambda5 INSTANCE = new DismissalWriter$$ExternalSyntheticLambda5();

    private /* synthetic */ DismissalWriter$$ExternalSyntheticLambda5() {
    }

    @Override // com.google.android.clockwork.common.reactive.Functions.Consumer
    public final void consume(Object result) {
        Exception exc = (Exception) result;
        int i = DismissalWriter.DismissalWriter$ar$NoOp;
        // String.valueOf turns a null message into "null", so only an empty message leaves the
        // bare prefix.
        String message = String.valueOf(exc.getMessage());
        Log.w("DismissalWriter", message.length() != 0 ? "error fetching data item: ".concat(message) : new String("error fetching data item: "));
    }
}
