/*
 * Holds hint overlays per activity, each activity's entries kept in a SparseArray by overlay id,
 * and builds the right layout kind for each request. showOverlay picks a factory by hintType,
 * falling back to the default factory made in onCreate. It then builds one of three layout
 * classes, applies text, size, position and an optional touch host, and stores the layout. The
 * layout is shown only when its activity is the current one and the service is not paused.
 * onCreate registers an activity lifecycle listener and this service as a display listener;
 * onDestroy hides every stored overlay, clears the map and unregisters both.
 */
package com.google.android.clockwork.sysui.common.hintoverlay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import unnamed.AmbientHintLayout;
import unnamed.ActivityLifecycleListener;
import unnamed.AnimatorFactory;
import unnamed.ExecutorUtil;
import unnamed.GestureHost;
import unnamed.HintLayout;
import unnamed.HintOverlayServiceBase;
import unnamed.LogUtil;
import unnamed.OobeButtonHintLayout;
import unnamed.HintOverlayBinder;
import unnamed.OverlayHost;
import unnamed.OverlayLayout;
import unnamed.Provider3;
import unnamed.TouchHintView;

public class HintOverlayService extends HintOverlayServiceBase implements DisplayManager.DisplayListener {
    private HintLayoutFactory defaultFactory;
    private OverlayHost touchHandler;
    private final HintOverlayBinder binder = new HintOverlayBinder(this);
    /**
     * Activity to SparseArray of layouts keyed by overlay id. Entries are added by showOverlay,
     * dropped singly by removeOverlay and all at once by onDestroy; hideOverlays leaves them in
     * place.
     */
    public final HashMap overlaysByActivity = new HashMap();
    /**
     * The activity whose overlays may be visible; set by showOverlays, by the first showOverlay
     * while it is null, and reset to null in onDestroy.
     */
    public Activity currentActivity;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * While true, showOverlay and showOverlays keep layouts stored but do not show them.
     */
    public boolean paused;
    public Map overlayFactories;
    public AnimatorFactory hintCallback;
    public Provider3 resourceProvider;
    public Context baseContext;

    /**
     * Layouts with no parent are skipped; an attached layout is hidden whether or not the service
     * is paused.
     */
    public final void hideOverlay(OverlayLayout overlay) {
        if (overlay.getParent() == null) {
            return;
        }
        if (paused) {
            overlay.hide();
            return;
        }
        overlay.hide();
    }

    /**
     * Hides every layout stored for the activity but keeps them in the map, so a later
     * showOverlays for the same activity can show them again.
     */
    public final void hideOverlays(Activity activity) {
        if (!overlaysByActivity.containsKey(activity)) {
            return;
        }
        SparseArray sparseArray = (SparseArray) overlaysByActivity.get(activity);
        for (int i = 0; i < sparseArray.size(); ++i) {
            hideOverlay(((OverlayLayout) sparseArray.valueAt(i)));
        }
    }

    public final void showOverlay(Activity activity, HintOverlay overlay, long duration) {
        StrictMode.VmPolicy oldPolicy;
        int slot = overlay.id;
        // Ids only need to be unique within one activity; a second request with an id already
        // stored there is logged and dropped before any view is built.
        if (overlaysByActivity.containsKey(activity) && ((SparseArray) overlaysByActivity.get(activity)).get(slot) != null) {
            LogUtil.error("HintOverlayService", "Hint with id " + overlay.id + " already displaying.");
            return;
        }
        // The first overlay shown while no activity is current makes its activity the current one,
        // so it can be displayed at once.
        if (currentActivity == null) {
            currentActivity = activity;
        }

        // On API level 30 the VM policy is relaxed around view construction and restored at the
        // end of this method.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            oldPolicy = ExecutorUtil.relaxVmPolicy();
        } else {
            oldPolicy = null;
        }

        int state = overlay.hintType;
        // A hintType with no entry in overlayFactories uses defaultFactory, so onCreate must have
        // run before any overlay is shown.
        HintLayoutFactory factory = (HintLayoutFactory) overlayFactories.get(state);
        if (factory == null) {
            factory = defaultFactory;
        }
        OverlayHost touchHandler = HintOverlayService.this.touchHandler;
        int wt = overlay.hintType;
        HintLayout hintLayout;
        // Types 0 and 10 give an OobeButtonHintLayout, 11 an AmbientHintLayout, and every other
        // type a TouchHintView.
        if (wt != 0 && wt != 10) {
            if (wt == 11) {
                AmbientHintLayout variant = new AmbientHintLayout((Context) factory.context, slot, overlay.visibleEdges, ((GestureHost) ((Provider3) factory.resourceProvider).get()));
                Context context = (Context) factory.context;
                hintLayout = variant;
                GestureHost layoutPolicy = variant.layoutPolicy;
                if (layoutPolicy.isRound) {
                    variant.iconView.setImageResource(2131231672);
                    variant.arrowView.setImageResource(2131231672);
                    variant.dotView.setImageResource(2131231672);
                    // With a chin, the ring moves up by the hidden height: screenHeight 360 and
                    // visibleHeight 330 give translationY -30.
                    if (variant.layoutPolicy.hasChin()) {
                        ImageView imageView = variant.ringView;
                        GestureHost policy = variant.layoutPolicy;
                        int c = policy.screenHeight;
                        int b = policy.visibleHeight;
                        imageView.setTranslationY((float) -(c - b));
                    } else {
                        variant.ringView.setImageResource(2131231672);
                    }
                } else if (layoutPolicy.screenHeight != layoutPolicy.visibleHeight) {
                    variant.arrowView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    float scaleF = ((float) variant.layoutPolicy.visibleHeight) / ((float) variant.layoutPolicy.screenHeight);
                    variant.arrowView.setScaleX(scaleF);
                    variant.dotView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    variant.dotView.setScaleX(scaleF);
                }
                // overlayType is a bit mask: 1 icon, 2 arrow, 4 ring, 8 dot. A cleared bit sets
                // that view to GONE.
                if ((variant.overlayType & 1) == 0) {
                    variant.iconView.setVisibility(View.GONE);
                }
                if ((variant.overlayType & 2) == 0) {
                    variant.arrowView.setVisibility(View.GONE);
                }
                if ((variant.overlayType & 4) == 0) {
                    variant.ringView.setVisibility(View.GONE);
                }
                if ((variant.overlayType & 8) == 0) {
                    variant.dotView.setVisibility(View.GONE);
                }
                variant.iconView.setRotation(180.0f);
                variant.arrowView.setRotation(270.0f);
                variant.ringView.setRotation(0.0f);
                variant.dotView.setRotation(90.0f);
                variant.iconView.setColorFilter(context.getColor(2131099723));
                variant.arrowView.setColorFilter(context.getColor(2131099724));
                variant.ringView.setColorFilter(context.getColor(2131099722));
                variant.dotView.setColorFilter(context.getColor(2131099721));
            } else {
                hintLayout = new TouchHintView((Context) factory.context, slot, duration, overlay.layoutStyle, (AnimatorFactory) factory.hintCallback);
            }
        } else {
            hintLayout = new OobeButtonHintLayout((Context) factory.context, slot, duration, overlay.layoutStyle, (AnimatorFactory) factory.hintCallback);
        }
        if (overlay.primaryText != null) {
            hintLayout.setPrimaryText(overlay.primaryText);
        }
        if (overlay.secondaryText != null) {
            hintLayout.setSecondaryText(overlay.secondaryText);
        }
        hintLayout.setHintState(overlay.hintType);
        hintLayout.onSizeChanged(overlay.width, overlay.height);
        hintLayout.onPositionChanged(overlay.x, overlay.y);
        // Only overlays that handle touches get the shared OverlayHost built in onCreate.
        if (overlay.handlesTouches) {
            hintLayout.host = touchHandler;
        }
        // The per-activity array is created lazily on the first overlay for that activity.
        if (!HintOverlayService.this.overlaysByActivity.containsKey(activity)) {
            overlaysByActivity.put(activity, new SparseArray());
        }
        ((SparseArray) overlaysByActivity.get(activity)).put(hintLayout.slot, hintLayout);
        // A layout stored for a non-current activity or while paused stays hidden until
        // showOverlays runs for that activity.
        if (currentActivity == activity && !paused) {
            hintLayout.show();
        }
        if (oldPolicy != null) {
            ExecutorUtil.restoreVmPolicy(oldPolicy);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!overlaysByActivity.containsKey(currentActivity)) {
            return;
        }
        SparseArray sparseArray = (SparseArray) overlaysByActivity.get(currentActivity);
        for (int i = 0; i < sparseArray.size(); ++i) {
            HintLayout hintLayout = (HintLayout) sparseArray.valueAt(i);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Both the lifecycle listener and the display listener are unregistered in onDestroy.
        lifecycleCallbacks = new ActivityLifecycleListener(this, 0);
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // new Handler() binds to the looper of the thread running onCreate, so display callbacks
        // arrive on that thread.
        getSystemService(DisplayManager.class).registerDisplayListener(this, new Handler());
        touchHandler = new OverlayHost(baseContext);
        // hintCallback and resourceProvider are read here, so they must be set before onCreate for
        // the default factory to receive them.
        defaultFactory = new HintLayoutFactory(getApplicationContext(), hintCallback, resourceProvider);
    }

    @Override
    public final void onDestroy() {
        getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        currentActivity = null;
        for (Object activity : overlaysByActivity.keySet()) {
            hideOverlays((Activity) activity);
        }
        overlaysByActivity.clear();
        getSystemService(DisplayManager.class).unregisterDisplayListener(this);
        super.onDestroy();
    }

    @Override
    public final void onDisplayAdded(int display) {
    }

    @Override
    public final void onDisplayChanged(int dn) {
        // Only the current activity's layouts hear about display changes; layouts of other
        // activities are not updated.
        if (!overlaysByActivity.containsKey(currentActivity)) {
            return;
        }
        SparseArray sparseArray = (SparseArray) overlaysByActivity.get(currentActivity);
        for (int i = 0; i < sparseArray.size(); ++i) {
            ((HintLayout) sparseArray.valueAt(i)).onDisplayChanged(dn);
        }
    }

    @Override
    public final void onDisplayRemoved(int display) {
    }

    /**
     * An unknown activity or id is a no-op; otherwise the layout is hidden before it is dropped
     * from the array.
     */
    public final void removeOverlay(Activity activity, int id) {
        if (!overlaysByActivity.containsKey(activity) || ((SparseArray) overlaysByActivity.get(activity)).get(id) == null) {
            return;
        }
        ((HintLayout) ((SparseArray) overlaysByActivity.get(activity)).get(id)).hide();
        ((SparseArray) overlaysByActivity.get(activity)).remove(id);
    }

    public final void showOverlays(Activity activity) {
        // The current activity is updated even when paused or empty, so later showOverlay calls
        // for it display at once.
        currentActivity = activity;
        if (paused || !overlaysByActivity.containsKey(activity)) {
            return;
        }
        SparseArray sparseArray = ((SparseArray) overlaysByActivity.get(activity));
        for (int i = 0; i < sparseArray.size(); ++i) {
            ((OverlayLayout) sparseArray.valueAt(i)).show();
        }
    }
}
