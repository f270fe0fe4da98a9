/*
 * Receives each finished capability read as a Result and hands a success to the success consumer
 * and a failure to the error consumer.
 */
package com.google.android.clockwork.wcs.common.node;

import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;
import com.google.android.clockwork.common.reactive.Result;

public final class CompanionNodeReaderSubscriber implements CwReactive$Subscriber {
    public final CompanionNodeReader reader;

    public CompanionNodeReaderSubscriber(CompanionNodeReader companionNodeReader) {
        this.reader = companionNodeReader;
    }

    /**
     * A new pair of consumers, both bound to the same reader, is built for every completion.
     */
    @Override // com.google.android.clockwork.common.reactive.CwReactive.Subscriber
    public final void onComplete(Object obj) {
        ((Result) obj).consumeResult(new CompanionNodeReaderSuccessConsumer(this.reader), new CompanionNodeReaderErrorConsumer(this.reader));
    }
}
