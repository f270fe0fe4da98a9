/*
 * The default factory: it builds a plain Handler on the given Looper that delivers messages to the
 * supplied callback.
 */
package com.google.android.clockwork.common.logging;

import android.os.Handler;
import android.os.Looper;

final class LooperHandlerFactory implements InstrumentedHandler$HandlerFactory {
    private final Looper looper;

    LooperHandlerFactory(Looper looper) {
        this.looper = looper;
    }

    public final Handler makeHandler(Handler.Callback callback) {
        return new Handler(this.looper, callback);
    }
}
