package com.google.android.clockwork.home.jovi.widget;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ViewContext;

/**
 * Watches a widget's own lifecycle: once it is destroyed (its host was destroyed), the widget is
 * finished, so its view is dropped and it detaches from the host. A finish that is already under
 * way is not repeated.
 */
public final class Widget$1 implements DefaultLifecycleObserver {
    private final ViewContext viewContext;

    public Widget$1(ViewContext viewContext) {
        this.viewContext = viewContext;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        if (!this.viewContext.finished) {
            this.viewContext.finish();
        }
    }
}
