/*
 * Creates the Handler that InstrumentedHandler wraps, given the callback that forwards messages.
 */
package com.google.android.clockwork.common.logging;

import android.os.Handler;

public interface InstrumentedHandler$HandlerFactory {
    Handler makeHandler(Handler.Callback callback);
}
