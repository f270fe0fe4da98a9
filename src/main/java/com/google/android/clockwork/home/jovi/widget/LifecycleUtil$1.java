package com.google.android.clockwork.home.jovi.widget;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.CardContext;
import unnamed.StateObserver;

/**
 * Keeps a listener on the card context while the owner lives: when the owner is destroyed the
 * listener is removed, and so is this observer.
 */
public final class LifecycleUtil$1 implements DefaultLifecycleObserver {
    private final CardContext cardContext;
    private final StateObserver listener;

    public LifecycleUtil$1(CardContext cardContext, StateObserver listener) {
        this.cardContext = cardContext;
        this.listener = listener;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        cardContext.removeListener(listener);
        owner.getLifecycle().removeObserver(this);
    }
}
