/*
 * Owns the off-body detector used for radio switching and the setting observer that turns it on
 * and off. The detector field serves as the started flag. start() creates and registers a detector
 * under the lock, and the observer's stop path unregisters it and clears the field.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.Context;
import android.os.Handler;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.offbody.ArOffBodyDetector;
import com.google.android.clockwork.common.offbody.OffBodyDetector;
import com.google.android.clockwork.home.offbody.ArOffBodySourceImpl;
import com.google.android.clockwork.host.GKeys;

public final class RadioSwitcherOffBodyRegistrant {
    private final Context context;
    public OffBodyDetector offBodyDetector;
    /**
     * Guards offBodyDetector; start(), isStarted() and the observer's stop path all synchronize on
     * it.
     */
    public final Object lock = new Object();
    public final RadioSwitcherOffBodyRegistrant$SettingObserver settingObserver;

    public RadioSwitcherOffBodyRegistrant(Handler handler, Context context) {
        this.context = context;
        // The observer is built here, but this constructor does not register it with the content
        // resolver.
        this.settingObserver = new RadioSwitcherOffBodyRegistrant$SettingObserver(this, handler, context.getContentResolver());
    }

    final boolean isStarted() {
        boolean started;
        synchronized (this.lock) {
            if (this.offBodyDetector == null) {
                started = false;
            } else {
                started = true;
            }
        }
        return started;
    }

    public final void start() {
        synchronized (this.lock) {
            // Checking inside the locked block re-acquires the same monitor and keeps check and
            // creation atomic, so two concurrent starts cannot build two detectors.
            if (isStarted()) {
                LogUtil.logDOrNotUser("RadioSwitcherOB", "Already started. Not starting again.");
                return;
            }
            LogUtil.logDOrNotUser("RadioSwitcherOB", "Starting");
            Context context = this.context;
            // The source receives 3 plus the slow and fast interval flags, passed through
            // unchanged.
            this.offBodyDetector = new ArOffBodyDetector(context, new ArOffBodySourceImpl(context, 3, GKeys.ACTIVITY_DETECTION_RADIO_INTERVAL_SLOW_MS, GKeys.ACTIVITY_DETECTION_RADIO_INTERVAL_FAST_MS));
            this.offBodyDetector.registerOffBodyDetection(RadioSwitcherOffBodyRegistrant$$ExternalSyntheticLambda0.INSTANCE);
        }
    }
}
