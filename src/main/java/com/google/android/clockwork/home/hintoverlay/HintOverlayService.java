/*
 * Bound service that keeps hint overlay views for each activity in an int-keyed SparseArray, and
 * shows, detaches or updates them. In onCreate it registers OverlayLifecycleCallbacks for activity
 * events and itself as a display listener. Display changes are passed only to the overlays of
 * currentActivity. onDestroy undoes both registrations, detaches every overlay and empties the
 * map.
 */
package com.google.android.clockwork.home.hintoverlay;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.IBinder;
import android.util.SparseArray;

import java.util.HashMap;

import unnamed.HintOverlayBinder;
import unnamed.HintOverlayView;
import unnamed.OverlayLifecycleCallbacks;

public class HintOverlayService extends Service implements DisplayManager.DisplayListener {
    /**
     * The activity whose overlays receive display changes. showOverlays sets it even when it ends
     * up showing nothing.
     */
    public Activity currentActivity;
    /**
     * When true, showOverlays still records the activity but shows none of its overlays.
     */
    public boolean paused;
    private final HintOverlayBinder binder;
    /**
     * Overlays per activity. onDestroy detaches them all and then clears the map.
     */
    public final HashMap<Activity, SparseArray<HintOverlayView>> overlaysByActivity;
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public HintOverlayService() {
        super();
        this.binder = new HintOverlayBinder(this);
        this.overlaysByActivity = new HashMap<>();
        this.lifecycleCallbacks = new OverlayLifecycleCallbacks(this);
    }

    /**
     * The map entry is kept, so the same views remain available for a later showOverlays.
     */
    public final void detachOverlays(Activity activity) {
        if(!this.overlaysByActivity.containsKey(activity)) {
            return;
        }
        SparseArray overlays = this.overlaysByActivity.get(activity);
        for(int i = 0; i < overlays.size(); ++i) {
            HintOverlayView overlay = (HintOverlayView)overlays.valueAt(i);
            // Overlays that were never attached, or were already removed, are skipped.
            if(overlay.getParent() != null) {
                overlay.removeFromWindow();
            }
        }
    }

    public final void showOverlays(Activity activity) {
        // Set before the early return, so display changes follow this activity even while paused
        // or when it has no overlays.
        this.currentActivity = activity;
        if(this.paused || !this.overlaysByActivity.containsKey(activity)) {
            return;
        }
        SparseArray overlays = this.overlaysByActivity.get(activity);
        for(int i = 0; i < overlays.size(); ++i) {
            HintOverlayView overlay = (HintOverlayView)overlays.valueAt(i);
            overlay.show();
        }
    }

    @Override  // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Nothing to do when currentActivity has no entry, which includes the case where it is
        // null.
        if(!this.overlaysByActivity.containsKey(this.currentActivity)) {
            return;
        }
        SparseArray overlays = this.overlaysByActivity.get(this.currentActivity);
        for(int i = 0; i < overlays.size(); ++i) {
            HintOverlayView overlay = (HintOverlayView)overlays.valueAt(i);
        }
    }

    @Override  // android.app.Service
    public final void onCreate() {
        super.onCreate();
        this.getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        ((DisplayManager)this.getSystemService("display")).registerDisplayListener(this, new Handler());
    }

    @Override  // android.app.Service
    public final void onDestroy() {
        this.getApplication().unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        // Cleared first so that a display callback arriving before unregistration finds no entry
        // for null and touches no overlay being torn down.
        this.currentActivity = null;
        for(Activity activity : this.overlaysByActivity.keySet()) {
            this.detachOverlays(activity);
        }
        // The map is cleared only after the loop, because the loop iterates over its key set.
        this.overlaysByActivity.clear();
        ((DisplayManager)this.getSystemService("display")).unregisterDisplayListener(this);
        super.onDestroy();
    }

    @Override  // android.hardware.display.DisplayManager$DisplayListener
    public final void onDisplayAdded(int displayId) {
    }

    @Override  // android.hardware.display.DisplayManager$DisplayListener
    public final void onDisplayChanged(int displayId) {
        if(!this.overlaysByActivity.containsKey(this.currentActivity)) {
            return;
        }
        SparseArray overlays = this.overlaysByActivity.get(this.currentActivity);
        for(int i = 0; i < overlays.size(); ++i) {
            HintOverlayView overlay = (HintOverlayView)overlays.valueAt(i);
            // Every overlay gets the id of the changed display, whichever display that is.
            overlay.handleDisplayChanged(displayId);
        }
    }

    @Override  // android.hardware.display.DisplayManager$DisplayListener
    public final void onDisplayRemoved(int displayId) {
    }

    @Override  // android.app.Service
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }
}
