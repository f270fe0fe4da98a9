/*
 * Creator behind HideyPeekTimer.INSTANCE; each call builds a new Handler-backed timer on the main
 * looper and does not use the context.
 */
package com.google.android.clockwork.home.module.stream;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

final class HideyPeekTimerInstanceCreator implements LazyContextSupplier$InstanceCreator {
    @Override
    public final Object createNewInstance(Context context) {
        return new HideyPeekTimer$HideyPeekTimerImpl();
    }
}
