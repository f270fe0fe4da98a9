package com.google.android.clockwork.home.media;

/**
 * Callback bound to the {@link MediaControl} it reports to.
 */
public final class OnTopMediaItemChangedCallback {

    public final MediaControl control;

    /**
     * The control is fixed at construction and cannot be replaced.
     */
    OnTopMediaItemChangedCallback(MediaControl control) {
        this.control = control;
    }
}
