/*
 * Keeps the home screen's status icons in sync with a remote copy that the system UI package can
 * draw. Each visibility or background change is applied to the local view and also recorded in a
 * RemoteStatusBar, which replays the recorded int setter calls onto a fresh RemoteViews when a
 * broadcast is built. updateRemote broadcasts that copy, with its gravity, on the user executor
 * only when the phenotype-driven flag is on, setLayoutParams has run, and the keyguard locked icon
 * is visible. The view fields and remoteStatusBar must be assigned before any setter, since the
 * setters dereference them.
 */
package com.google.android.clockwork.home.module.watchfaceoverlay;

import static com.google.common.base.Preconditions.checkNotNull;

import android.animation.LayoutTransition;
import android.support.v4.os.BuildCompat;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;
import com.google.android.clockwork.home.view.ambient.AmbientableImageView;
import com.google.android.clockwork.settings.BurnInConfig;
import com.google.android.wearable.app.R;

import googledata.experiments.mobile.wear.features.RemoteStatusIcons;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter in charge of managing the status icons for the home screen.
 */
final class StatusBarAdapter implements Dumpable {
    private final CwEventLogger cwLogger;
    public final Context context;
    /**
     * Written only by updateRemoteStatusIconsEnabled and starts false, so nothing is sent until
     * the flag listener reports true.
     */
    private boolean isRemoteStatusIconsEnabled;
    /**
     * Set by the first setLayoutParams call and never cleared; until then updateRemote sends
     * nothing.
     */
    private boolean isRemoteLayoutParamsSet;
    public final PhenotypeFlagListener phenotypeFlagListener;
    public RemoteStatusBar remoteStatusBar;
    public final BurnInConfig burnInConfig;
    public Drawable statusIconsBackground;
    public ViewGroup statusIcons;
    public AmbientableImageView keyguardLockedIcon;
    public AmbientableImageView chargingIcon;
    public ImageView theaterModeIcon;
    public AmbientableImageView flightModeIcon;
    public ImageView powerSaveModeIcon;
    public AmbientableImageView noPhoneConnectionIcon;
    public AmbientableImageView interruptionFilterIcon;
    public ImageView gpsIcon;

    /**
     * These arrays hold the status icons in the order in which they are shown in the status bar,
     * with and without a phone connection.
     */
    public final View[] phoneConnectedIconOrder = new View[8];

    /**
     * getIconsOrdered picks this array over phoneConnectedIconOrder whenever the
     * no-phone-connection icon is visible.
     */
    public final View[] phoneDisconnectedIconOrder = new View[8];

    public StatusBarAdapter(Context context, BurnInConfig burnInConfig, CwEventLogger cwLogger) {
        this.context = checkNotNull(context);
        this.burnInConfig = checkNotNull(burnInConfig);
        this.cwLogger = checkNotNull(cwLogger);
        // The flag counts as on only when the device runs P or newer (either check suffices) and
        // RemoteStatusIcons is enabled. Repeated callbacks with the same result are ignored by
        // updateRemoteStatusIconsEnabled.
        this.phenotypeFlagListener = () -> updateRemoteStatusIconsEnabled(
                (BuildCompat.isAtLeastP() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && RemoteStatusIcons
                        .enabled());
    }

    // Updates the remote icons only when isRemoteStatusIconsEnabled has changed.
    // Also clears the remote icons when the flag is turned off (from on).
    void updateRemoteStatusIconsEnabled(boolean enabled) {
        // An unchanged value returns here, so flag callbacks that do not flip the state broadcast
        // nothing.
        if (this.isRemoteStatusIconsEnabled != enabled) {
            this.isRemoteStatusIconsEnabled = enabled;
            // If icons are disabled, clear them.
            if (!this.isRemoteStatusIconsEnabled) {
                // A fresh RemoteStatusBar has no recorded calls and zero margins, so the broadcast
                // carries only GONE on the icons container and gravity 0. This path skips
                // updateRemote's checks, so the clear goes out even before layout params are set
                // or while the lock icon is hidden.
                RemoteStatusBar emptyRemoteStatusBar = new RemoteStatusBar(context);
                emptyRemoteStatusBar.setViewVisibility(R.id.status_bar_icons, View.GONE);
                updateRemoteInternal(emptyRemoteStatusBar.getRemoteViews(), 0);
            } else {
                // Enabling still goes through updateRemote's checks; if they fail, nothing is sent
                // until a later updateRemote call.
                updateRemote();
            }
        }
    }

    View[] getIconsOrdered() {
        return noPhoneConnectionIcon.getVisibility() == View.VISIBLE ? phoneDisconnectedIconOrder
                : phoneConnectedIconOrder;
    }

    public void setChargingIconVisible(boolean visible) {
        setViewVisible(visible, chargingIcon, R.id.charging_icon);
    }

    public void setInterruptionFilterIconVisible(boolean visible) {
        setViewVisible(visible, interruptionFilterIcon, R.id.interruption_filter_icon);
    }

    /**
     * GONE rather than INVISIBLE removes the icon from layout. Only the recorded remote state
     * changes here; nothing is broadcast until updateRemote is called.
     */
    void setViewVisible(boolean visible, View view, int viewIdInRemote) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        view.setVisibility(visibility);
        remoteStatusBar.setViewVisibility(viewIdInRemote, visibility);
    }

    // Only for the status icons.
    public void setLayoutTransition(LayoutTransition layoutTransition) {
        statusIcons.setLayoutTransition(layoutTransition);
    }

    // Only for the status icons.
    public void setBackgroundResource(int backgroundId) {
        statusIcons.setBackgroundResource(backgroundId);
        // Recorded as a named setter call and replayed in getRemoteViews. A later call for the
        // same view id and method replaces this value in the map.
        remoteStatusBar.setInt(R.id.status_bar_icons, "setBackgroundResource", backgroundId);
        // Read back after setting so the field holds the drawable the view actually resolved from
        // the resource.
        statusIconsBackground = statusIcons.getBackground();
    }

    public void updateRemote() {
        // The keyguard locked icon's visibility acts as a gate: while it is hidden, local changes
        // are recorded but not sent.
        if (isRemoteStatusIconsEnabled && isRemoteLayoutParamsSet
                && keyguardLockedIcon.getVisibility() == View.VISIBLE) {
            updateRemoteInternal(remoteStatusBar.getRemoteViews(),
                    remoteStatusBar.statusBarParams.gravity);
        }
    }

    /**
     * The counter rises on every send, including the clear from updateRemoteStatusIconsEnabled.
     * setPackage limits delivery to the named package, and sendBroadcast runs on the user executor
     * instead of the caller's thread.
     */
    private void updateRemoteInternal(RemoteViews remoteViews, int gravity) {
        cwLogger.incrementCounter(Counter.WEAR_HOME_UPDATE_STATUS_BAR_REMOTE);

        Intent intent = new Intent("com.google.android.clockwork.action.UPDATE_STATUS_BAR");
        intent.putExtra("remote_views", remoteViews);
        intent.putExtra("gravity", gravity);
        intent.setPackage("com.google.android.apps.wearable.systemui");

        ((IExecutors) Executors.INSTANCE.get(context)).getUserExecutor().execute(
                new WrappedCwRunnable("StatusBarAdapter#updateRemote",
                        () -> context.sendBroadcast(intent)));
    }

    public void setLayoutParams(StatusBarParams statusBarParams) {
        checkNotNull(statusBarParams);
        // Width wraps the icons and height comes from the status_bar_height dimension; the margins
        // are copied from statusBarParams at this moment.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) context.getResources().getDimension(R.dimen.status_bar_height));
        ((RelativeLayout.LayoutParams) layoutParams).setMargins(statusBarParams.leftMargin, statusBarParams.topMargin, statusBarParams.rightMargin,
                statusBarParams.bottomMargin);
        // Each rule is added when all bits of its Gravity constant are present. For example,
        // Gravity.CENTER adds only CENTER_HORIZONTAL and CENTER_VERTICAL, and NO_GRAVITY (0) adds
        // no rule.
        int gravity = statusBarParams.gravity;
        addRuleIfGravityPresent((RelativeLayout.LayoutParams) layoutParams, gravity,
                Gravity.LEFT, RelativeLayout.ALIGN_PARENT_LEFT);
        addRuleIfGravityPresent((RelativeLayout.LayoutParams) layoutParams, gravity,
                Gravity.TOP, RelativeLayout.ALIGN_PARENT_TOP);
        addRuleIfGravityPresent((RelativeLayout.LayoutParams) layoutParams, gravity,
                Gravity.BOTTOM, RelativeLayout.ALIGN_PARENT_BOTTOM);
        addRuleIfGravityPresent((RelativeLayout.LayoutParams) layoutParams, gravity,
                Gravity.RIGHT, RelativeLayout.ALIGN_PARENT_RIGHT);
        addRuleIfGravityPresent((RelativeLayout.LayoutParams) layoutParams, gravity,
                Gravity.CENTER_HORIZONTAL, RelativeLayout.CENTER_HORIZONTAL);
        addRuleIfGravityPresent((RelativeLayout.LayoutParams) layoutParams, gravity,
                Gravity.CENTER_VERTICAL, RelativeLayout.CENTER_VERTICAL);
        statusIcons.setLayoutParams(layoutParams);
        // Remote status bar
        remoteStatusBar.statusBarParams = statusBarParams;
        // Opens the updateRemote gate; it stays open for the adapter's lifetime.
        isRemoteLayoutParamsSet = true;
    }

    private static void addRuleIfGravityPresent(RelativeLayout.LayoutParams layoutParams,
            int gravity, int housingValue, int ruleToAdd) {
        // This is a containment test, not a plain non-zero AND: a partial overlap with
        // housingValue adds no rule.
        if ((gravity & housingValue) == housingValue) {
            layoutParams.addRule(ruleToAdd);
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean isDebugEnabled) {
        writer.println("StatusBarAdapter");
        writer.increaseIndent();

        writer.printPair("visible", statusIcons.getVisibility() == View.VISIBLE);
        writer.printPair("chargingIcon", chargingIcon.getVisibility() == View.VISIBLE);
        writer.printPair("theaterModeIcon", theaterModeIcon.getVisibility() == View.VISIBLE);
        writer.printPair("flightModeIcon", flightModeIcon.getVisibility() == View.VISIBLE);
        writer.printPair("powerSaveModeIcon", powerSaveModeIcon.getVisibility() == View.VISIBLE);
        writer.printPair("noPhoneConnectionIcon",
                noPhoneConnectionIcon.getVisibility() == View.VISIBLE);
        writer.printPair("interruptionFilterIcon",
                interruptionFilterIcon.getVisibility() == View.VISIBLE);
        writer.printPair("gpsIcon", gpsIcon.getVisibility() == View.VISIBLE);
        writer.printPair("keyguardLockedIcon", keyguardLockedIcon.getVisibility() == View.VISIBLE);
        writer.print("\n");

        writer.decreaseIndent();
    }

    /** Remote viewgroup */
    static final class RemoteStatusBar {
        /**
         * Keyed by view id plus method name, so each pair keeps only its latest value. HashMap
         * iteration gives no fixed replay order.
         */
        private final Map<Pair<Integer, String>, Integer> setIntMap = new HashMap<>();
        private final Context context;
        public StatusBarParams statusBarParams;

        public RemoteStatusBar(Context context) {
            this.context = context;
            statusBarParams = new StatusBarParams();
        }

        public void setInt(int viewId, String methodName, int value) {
            setIntMap.put(Pair.create(viewId, methodName), value);
        }

        public void setViewVisibility(int viewId, int visibility) {
            setInt(viewId, "setVisibility", visibility);
        }

        /**
         * Builds a new RemoteViews on every call from the recorded calls. The margins of
         * statusBarParams become padding on the wrapper view rather than layout margins.
         */
        public RemoteViews getRemoteViews() {
            RemoteViews remoteViews =
                    new RemoteViews(context.getPackageName(), R.layout.remote_status_bar_layout);

            for (Map.Entry<Pair<Integer, String>, Integer> e : setIntMap.entrySet()) {
                remoteViews.setInt(e.getKey().first, e.getKey().second, e.getValue());
            }

            remoteViews.setViewPadding(R.id.status_bar_icons_wrapper,
                    statusBarParams.leftMargin, statusBarParams.topMargin,
                    statusBarParams.rightMargin, statusBarParams.bottomMargin);
            return remoteViews;
        }
    }

    /** Data structure for status bar params. */
    public static final class StatusBarParams {
        /**
         * With the defaults, setLayoutParams adds no alignment rules and all margins and padding
         * are 0.
         */
        public int gravity = Gravity.NO_GRAVITY;
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
    }
}
