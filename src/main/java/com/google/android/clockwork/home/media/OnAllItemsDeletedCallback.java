package com.google.android.clockwork.home.media;

/** Notified when all items have been deleted. */
public interface OnAllItemsDeletedCallback {
    /** Returns the name of this callback listener. */
    String getName();

    /**
     * Invoked once no items remain.
     */
    void onAllItemsDeleted();
}
