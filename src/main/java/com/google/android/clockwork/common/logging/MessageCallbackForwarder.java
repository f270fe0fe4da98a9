/*
 * A Handler.Callback that passes every message to InstrumentedHandler.onDequeuedMessage; when that
 * returns false, the Handler runs its own handleMessage.
 */
package com.google.android.clockwork.common.logging;

import android.os.Handler;
import android.os.Message;

final class MessageCallbackForwarder implements Handler.Callback {
    private final InstrumentedHandler handler;

    MessageCallbackForwarder(InstrumentedHandler handler) {
        this.handler = handler;
    }

    public final boolean handleMessage(Message msg) {
        return this.handler.onDequeuedMessage(msg);
    }
}
