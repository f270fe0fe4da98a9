/*
 * Watches a global setting and starts or stops the RadioSwitcher's off-body detection when the
 * setting's enabled state flips. The stop path runs here, under the switcher's own lock, mirroring
 * RadioSwitcher.start.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

public final class RadioSettingObserver extends ContentObserver {
    public final ContentResolver resolver;
    /**
     * Last observed setting value. It starts false, so the first change that finds the setting at
     * 1 starts the switcher.
     */
    public boolean enabled;
    final RadioSwitcher radioSwitcher;

    @Override
    public final void onChange(final boolean selfChange, final Uri uri) {
        final boolean newEnabled = isRadioSettingEnabled();
        // Notifications that leave the value unchanged are ignored, so nothing is started or
        // stopped twice.
        if (newEnabled == enabled) {
            return;
        }
        LogUtil.debugFormat("RadioSwitcherOB", "Setting changed to %s", newEnabled ? "enabled" : "disabled");
        enabled = newEnabled;
        if (enabled) {
            radioSwitcher.start();
        } else {
            RadioSwitcher switcher = radioSwitcher;
            // Holding the switcher's lock keeps this stop from interleaving with start. Clearing
            // radioController makes isRunning report false afterwards.
            synchronized (switcher.lock) {
                if (!switcher.isRunning()) {
                    LogUtil.debug("RadioSwitcherOB", "Already stopped. Not stopping again.");
                    return;
                }

                LogUtil.debug("RadioSwitcherOB", "Stopping");
                switcher.radioController.unregister();
                switcher.radioController = null;
            }
        }
    }

    public RadioSettingObserver(final RadioSwitcher radioSwitcher,
                                final Handler handler, ContentResolver resolver) {
        super(handler);
        this.radioSwitcher = radioSwitcher;
        this.resolver = resolver;
    }

    public final boolean isRadioSettingEnabled() {
        // Only the value 1 counts as enabled; a missing setting reads as 0.
        return Settings.Global.getInt(resolver,
                "off_body_radios_off_for_small_battery_enabled", 0) == 1;
    }
}
