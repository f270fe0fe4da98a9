/*
 * Receives content change notifications and posts a fixed Runnable to a MinimalHandler. Listener
 * callbacks therefore run on that handler rather than on the thread that delivers the
 * notification.
 */
package com.google.android.clockwork.settings;

import android.database.ContentObserver;

import com.google.android.clockwork.common.os.MinimalHandler;

final class ContentChangeObserver extends ContentObserver {
    private final MinimalHandler handler;
    private final Runnable contentsChangedRunnable;

    ContentChangeObserver(MinimalHandler handler, Runnable contentsChangedRunnable) {
        // No Handler is given to the superclass, so onChange runs on the delivering thread; the
        // post below moves the work.
        super(null);
        this.handler = handler;
        this.contentsChangedRunnable = contentsChangedRunnable;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // selfChange is ignored; every notification posts the same runnable once.
        handler.post(contentsChangedRunnable);
    }
}
