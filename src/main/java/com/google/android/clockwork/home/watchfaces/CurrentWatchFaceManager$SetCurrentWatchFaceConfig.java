package com.google.android.clockwork.home.watchfaces;

/** Helper class for building watchface update requests. */
public interface CurrentWatchFaceManager$SetCurrentWatchFaceConfig {
    /**
     * Suppress a startActivity for the config activity.
     */
    public abstract CurrentWatchFaceManager$SetCurrentWatchFaceConfig suppressExternalIntent();

    /**
     * Returns a config so calls can be chained before submit.
     */
    public abstract CurrentWatchFaceManager$SetCurrentWatchFaceConfig withCallback(CurrentWatchFaceManager$SetCurrentWatchFaceCallback callback);

    /**
     * No change is made until this is called.
     */
    public abstract void submit();
}
