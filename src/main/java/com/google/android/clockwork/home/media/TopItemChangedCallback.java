package com.google.android.clockwork.home.media;

/** Notified when the top media item changes. */
public interface TopItemChangedCallback {
    /** Returns the name of this callback listener. */
    String getName();

    /** Called when the top media item changes. */
    void onTopMediaItemChanged(MediaItemData topMediaItemData);
}
