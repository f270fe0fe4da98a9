package com.google.android.clockwork.wcs.service.contacts.sync;

import android.content.Context;
import android.content.pm.PackageManager;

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
        // Both permissions must be granted, so holding
        // only one returns false. Nothing is cached; each call asks again.
        return context.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.WRITE_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }
}
