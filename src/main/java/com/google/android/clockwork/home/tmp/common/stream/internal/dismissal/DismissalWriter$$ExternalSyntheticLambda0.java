/*
 * Handles the outcome of reading a package's existing dismissal data item. On success it hands the
 * cursor to a consumer that adds the new dismissal key for the package and writes the item back;
 * on failure it hands the exception to a shared consumer that logs a warning. The writer, key and
 * package are the values captured when the read was started.
 */
package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;
import com.google.android.clockwork.common.reactive.Result;

public final /* synthetic */ class DismissalWriter$$ExternalSyntheticLambda0 implements CwReactive$Subscriber {
    public final /* synthetic */ DismissalWriter f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;

    public /* synthetic */ DismissalWriter$$ExternalSyntheticLambda0(DismissalWriter dismissalWriter, String dismissKey, String packageName) {
        this.f$0 = dismissalWriter;
        this.f$1 = dismissKey;
        this.f$2 = packageName;
    }

    @Override // com.google.android.clockwork.common.reactive.CwReactive.Subscriber
    public final void onComplete(Object result) {
        final DismissalWriter dismissalWriter = this.f$0;
        final String dismissKey = this.f$1;
        final String packageName = this.f$2;
        ((Result) result).consumeResult(new DismissalWriter$$ExternalSyntheticLambda4(dismissalWriter, dismissKey, packageName), DismissalWriter$$ExternalSyntheticLambda5.INSTANCE);
    }
}
