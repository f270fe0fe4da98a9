package com.google.android.clockwork.home.contacts.sync;

import android.content.Context;

/** Provider of Permissions needed by {@link NewHomeContactSyncController}. */
public final class NewHomeContactSyncController$Permissions {

    /**
     * Holds the context. The controller requires a non-null Permissions, but the context itself is
     * not checked here.
     */
    NewHomeContactSyncController$Permissions(Context context) {
        this.context = context;
    }

    public final Context context;
}
