/*
 * Holds the PowerManager and the "WearContactSync" tag for a contact-sync wake lock. stop releases
 * the held lock and clears the field, or logs an error when none is held.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import android.os.PowerManager;
import android.util.Log;

import com.google.common.base.Preconditions;

public final class DefaultWakeLock {
    public final PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    public final String wakeLockTag;

    public DefaultWakeLock(PowerManager powerManager) {
        super();
        Preconditions.checkNotNull(powerManager);
        this.powerManager = powerManager;
        this.wakeLockTag = "WearContactSync";
        Preconditions.checkArgument(true);
    }

    public final void stop() {
        if(this.wakeLock == null) {
            String tag = this.wakeLockTag;
            // The capacity 26 is "Wakelock " (9 characters) plus " already released" (17
            // characters), plus the tag's length.
            Log.e("DefaultWakeLock", new StringBuilder(tag.length() + 26).append("Wakelock ").append(tag).append(" already released").toString());
        }
        else {
            this.wakeLock.release();
            this.wakeLock = null;
        }
    }
}
