/*
 * Only pause and resume act; the other four events call the interface defaults, which are empty in
 * androidx.
 */
package com.google.android.clockwork.home.jovi.widgets.root;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.AnimatedVectorDrawableHost;
import unnamed.CardSurface;
import unnamed.HeaderCardWidget;

/**
 * Ties the header presenter's start and stop to resume and pause. The other events go to
 * the observer defaults.
 */
public class HeaderCardController$1 implements DefaultLifecycleObserver {
    /**
     * Consulted on every resume through its helper, so a flag change takes effect at the next
     * resume.
     */
    final HeaderCardWidget parentController;
    final AnimatedVectorDrawableHost cardPresenter;

    public HeaderCardController$1(HeaderCardWidget headerCardController, AnimatedVectorDrawableHost headerCardPresenter) {
        this.parentController = headerCardController;
        this.cardPresenter = headerCardPresenter;
    }

    /**
     * Create, destroy, start and stop delegate to the empty defaults and leave the animation
     * alone.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // The stop is unconditional, so a pause stops the animation whatever the flag says.
        this.cardPresenter.stopAnimation();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // With the ASSISTANT flag off the animation is not restarted, so it stays stopped after
        // the last pause.
        if (this.parentController.helper.isFlagEnabled(CardSurface.ASSISTANT)) {
            this.cardPresenter.restartAnimation();
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

}
