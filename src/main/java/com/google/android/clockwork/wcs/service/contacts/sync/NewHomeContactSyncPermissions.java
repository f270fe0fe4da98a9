package com.google.android.clockwork.wcs.service.contacts.sync;

import android.content.Context;

/** Holds references to permissions. */
public final class NewHomeContactSyncPermissions {
    final Context context;

    /**
     * Constructs a new NewHomeContactSyncPermissions.
     *
     * @param context application context
     */
    public NewHomeContactSyncPermissions(Context context) {
        this.context = context;
    }

    /**
     * Returns whether both the read and the write contacts permissions are granted.
     *
     * <p>The return value is based on the latest state of the permissions.
     */
    public boolean hasWriteContactsPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED. Both permissions must be granted, so holding
        // only one returns false. Nothing is cached; each call asks again.
        return context.checkSelfPermission("android.permission.READ_CONTACTS") == 0
                && context.checkSelfPermission("android.permission.WRITE_CONTACTS") == 0;
    }
}
