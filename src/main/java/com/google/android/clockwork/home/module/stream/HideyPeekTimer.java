/*
 * Declares the hideypeek timer contract plus a static supplier whose creator builds the
 * Handler-backed implementation; HideyPeekController obtains its timer through that supplier.
 */
package com.google.android.clockwork.home.module.stream;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * A class that manages the timer used for hideypeek.
 */
public interface HideyPeekTimer {

    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(new HideyPeekTimerInstanceCreator(), HideyPeekTimer.class.getSimpleName());

    void cancel();

    boolean isPending();

    void setCallback(Runnable runnable);

    void start();
}
