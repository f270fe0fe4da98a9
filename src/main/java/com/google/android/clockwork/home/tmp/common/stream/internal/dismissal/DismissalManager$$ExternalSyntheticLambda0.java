/*
 * Receives the result of the dismissal item query that DismissalManager starts in its constructor
 * and routes it. A success goes to a consumer that rebuilds the manager's cache, and a failure
 * goes to a shared consumer that logs the error.
 */
package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;
import com.google.android.clockwork.common.reactive.Result;

public final class DismissalManager$$ExternalSyntheticLambda0 implements CwReactive$Subscriber {
    public final DismissalManager f$0;

    public DismissalManager$$ExternalSyntheticLambda0(DismissalManager dismissalManager) {
        this.f$0 = dismissalManager;
    }

    @Override // com.google.android.clockwork.common.reactive.CwReactive.Subscriber
    public final void onComplete(Object result) {
        // consumeResult picks one of the two consumers; the first is given this same manager, so
        // the cache it clears and refills is the one DismissalManager reads.
        DismissalManager dismissalManager = this.f$0;
        ((Result) result).consumeResult(new DismissalManager$$ExternalSyntheticLambda1(dismissalManager), DismissalManager$$ExternalSyntheticLambda2.INSTANCE);
    }
}
