/*
 * Keeps one heads-up window per stream item id and revision, creating windows for new items. All
 * windows are torn down when home goes ambient, is returned to, or is destroyed. Each tracked
 * window gets this object added to its listeners, and onRemoved drops its map entry. show, hide
 * and onExitAmbient do nothing.
 */
package com.google.android.clockwork.home.hun;

import android.content.Context;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.stream.ActivityStarter;

import java.util.ArrayList;
import java.util.HashMap;

public final class HeadsUpNotification$HeadsUpNotificationListener implements HeadsUpNotificationStarter {
    private final ActivityStarter activityStarter;
    /**
     * Null leaves each window's own a11yMode; otherwise it overwrites a11yMode on windows created
     * after the override is set.
     */
    private Boolean a11yModeEnabledOverride;
    private final Context context;
    /**
     * Keyed by the item's id; only windows whose icon was shown are stored.
     */
    public HashMap<StreamItemIdAndRevision, HeadsUpNotificationWindow> huns = new HashMap<>();
    private final HomeVisitsLogger homeVisitsLogger;

    public HeadsUpNotification$HeadsUpNotificationListener(Context context, ActivityStarter aStarter, HomeVisitsLogger visitsLogger) {
        this.context = context;
        this.activityStarter = aStarter;
        this.homeVisitsLogger = visitsLogger;
    }

    public final void show() {
    }

    public final void hide() {
    }

    public final void destroy() {
        removeAllHuns();
    }

    public final void showItem(StreamItem item) {
        // Don't show a new HUN while one is expanded.
        for (HeadsUpNotificationWindow controllerListener : this.huns.values()) {
            if (controllerListener.isExpanded()) {
                return;
            }
        }
        HeadsUpNotificationWindow controllerListener2 = new HeadsUpNotificationWindow(this.context, item, this.homeVisitsLogger);
        if (this.a11yModeEnabledOverride != null) {
            controllerListener2.controller.a11yMode = this.a11yModeEnabledOverride.booleanValue();
        }
        // A window whose icon did not show is neither stored nor registered as a listener.
        if (controllerListener2.showIcon(this.activityStarter)) {
            // A second window for the same id replaces the earlier map entry; the earlier window
            // is not hidden here.
            this.huns.put(item.id, controllerListener2);
            controllerListener2.listeners.add(this);
        }
    }

    public final void onEnterAmbient() {
        removeAllHuns();
    }

    public final void onExitAmbient() {
    }

    public final void onActivityLaunched(StreamItemIdAndRevision idAndRevision) {
        // Unknown ids are ignored; a known window is hidden, but its entry stays until onRemoved.
        if (this.huns.containsKey(idAndRevision)) {
            ((HeadsUpNotificationWindow) this.huns.get(idAndRevision)).onHide();
        }
    }

    public final void onRemoved(StreamItemIdAndRevision idAndRevision) {
        this.huns.remove(idAndRevision);
    }

    public final void onReturnHome() {
        removeAllHuns();
    }

    private final void removeAllHuns() {
        // Iterates a copy so hiding windows never walks the live map, which onRemoved can modify.
        ArrayList values = new ArrayList(this.huns.values());
        int size = values.size();
        for (int i = 0; i < size; i++) {
            HeadsUpNotificationWindow headsUpNotificationControllerListener = (HeadsUpNotificationWindow) values.get(i);
            headsUpNotificationControllerListener.onHide();
            // Checked after onHide; each window logs exactly one counter, the expanded-ignored or
            // the collapsed-ignored one.
            if (headsUpNotificationControllerListener.isExpanded()) {
                headsUpNotificationControllerListener.homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_HUN_EXPANDED_IGNORED);
            } else {
                headsUpNotificationControllerListener.homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_HUN_COLLAPSED_IGNORED);
            }
        }
        // Empties the map even for windows that never called back through onRemoved.
        this.huns.clear();
    }

    public final void setA11yModeOverride(Boolean a11yModeEnabled) {
        this.a11yModeEnabledOverride = a11yModeEnabled;
    }
}
