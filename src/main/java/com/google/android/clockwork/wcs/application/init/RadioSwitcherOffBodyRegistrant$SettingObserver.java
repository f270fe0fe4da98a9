/*
 * Watches the Global setting for turning radios off when off body on a small battery. When the
 * value flips, it starts the registrant's off-body detection or stops it. The enabled field holds
 * the last value seen, so repeated notifications with an unchanged value do nothing.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.clockwork.common.logging.LogUtil;

final class RadioSwitcherOffBodyRegistrant$SettingObserver extends ContentObserver {
    public final ContentResolver contentResolver;
    /**
     * Last setting value acted on; it is false until assigned.
     */
    public boolean enabled;
    final RadioSwitcherOffBodyRegistrant registrant;

    public RadioSwitcherOffBodyRegistrant$SettingObserver(RadioSwitcherOffBodyRegistrant radioSwitcherOffBodyRegistrant, Handler handler, ContentResolver contentResolver) {
        super(handler);
        this.registrant = radioSwitcherOffBodyRegistrant;
        this.contentResolver = contentResolver;
    }

    public final boolean isSettingEnabled() {
        // Only 1 counts as enabled; a missing setting reads as 0, and 0, 2 or any other value
        // counts as disabled.
        return Settings.Global.getInt(this.contentResolver, "off_body_radios_off_for_small_battery_enabled", 0) == 1;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        boolean isSettingEnabled = isSettingEnabled();
        if (isSettingEnabled != this.enabled) {
            LogUtil.logDOrNotUser("RadioSwitcherOB", "Setting changed to %s", true != isSettingEnabled ? "disabled" : "enabled");
            this.enabled = isSettingEnabled;
            if (this.enabled) {
                this.registrant.start();
                return;
            }
            RadioSwitcherOffBodyRegistrant radioSwitcherOffBodyRegistrant = this.registrant;
            // Stopping holds the registrant's lock, the same monitor start() takes, so start and
            // stop cannot interleave; isStarted re-enters it, which Java monitors allow.
            synchronized (radioSwitcherOffBodyRegistrant.lock) {
                if (radioSwitcherOffBodyRegistrant.isStarted()) {
                    LogUtil.logDOrNotUser("RadioSwitcherOB", "Stopping");
                    if (radioSwitcherOffBodyRegistrant.offBodyDetector != null) {
                        radioSwitcherOffBodyRegistrant.offBodyDetector.unregisterOffBodyDetection();
                        // Nulling the detector is what marks the registrant stopped, because
                        // isStarted only tests this field for null.
                        radioSwitcherOffBodyRegistrant.offBodyDetector = null;
                    }
                } else {
                    LogUtil.logDOrNotUser("RadioSwitcherOB", "Already stopped. Not stopping again.");
                }
            }
        }
    }
}
