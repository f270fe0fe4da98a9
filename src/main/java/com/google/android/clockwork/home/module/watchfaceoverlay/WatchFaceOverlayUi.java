/*
 * Builds and updates the overlay views drawn over the watch face. The module's setters store each
 * piece of system state in a field and recompute the affected views, so updateIcons works from the
 * full stored state rather than from one change. initialize inflates the layout, wires the
 * StatusBarAdapter's icon views and priority orders, adds the unread dot and syncs every view with
 * any state set before it ran. The unread indicators depend on the unread count together with two
 * public flags.
 */
package com.google.android.clockwork.home.module.watchfaceoverlay;

import android.animation.LayoutTransition;
import android.app.NotificationManager;
import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextClock;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.ambient.AmbientableImageView;
import com.google.android.clockwork.home.view.ambient.UnreadDotDrawable;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.BurnInConfig;
import com.google.android.wearable.app.R;

/**
 * The overlay drawn over the watch face: the system clock when the face asks for it, the status
 * icons (held by {@link StatusBarAdapter}), the unread count indicator and the unread dot.
 */
public final class WatchFaceOverlayUi implements Dumpable {
    public final Context context;
    private final FeatureFlags flags;
    private final AmbientConfig ambientConfig;
    public final StatusBarAdapter statusIcons;
    public ViewGroup overlayView;
    public TextClock systemClock;
    /**
     * Null until initialize; the count indicator update checks for it.
     */
    private ImageView unreadCountIcon;
    private ImageView unreadDotView;
    public final UnreadDotDrawable unreadDotDrawable = new UnreadDotDrawable(false);
    /**
     * Read by the unread updates; changing either flag has no visible effect until an update
     * method runs.
     */
    public boolean showUnreadCountIndicator;
    public boolean isUnreadDotEnabledByWatchface;
    /**
     * Stored state starts at Java defaults, zero and false, until the first setter call.
     */
    private int unreadCount;
    private boolean isFirstUnread;
    private boolean peerConnected;
    private boolean theaterModeEnabled;
    private int interruptionFilter;
    private int batteryLevel;
    private boolean plugged;
    private boolean gpsActive;
    private boolean airplaneMode;
    private boolean hasInternetConnection;
    private boolean keyguardLocked;

    public WatchFaceOverlayUi(Context context, FeatureFlags flags, AmbientConfig ambientConfig,
            BurnInConfig burnInConfig, CwEventLogger cwLogger) {
        this.context = context;
        this.flags = flags;
        this.ambientConfig = ambientConfig;
        this.statusIcons = new StatusBarAdapter(context, burnInConfig, cwLogger);
    }

    final void initialize(RootView root) {
        overlayView = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.w2_watchface_overlay, null);
        // Adds the current time to the overlay's spoken description, read at the moment
        // accessibility builds the node.
        overlayView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Time only, with noon and midnight capitalized; the 24-hour flag follows the
                // device setting.
                int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_CAP_NOON_MIDNIGHT;
                if (DateFormat.is24HourFormat(context)) {
                    flags |= DateUtils.FORMAT_24HOUR;
                }
                // The time is read when accessibility builds the node.
                String timeText = DateUtils.formatDateTime(context, System.currentTimeMillis(), flags);
                // The time is appended after a newline to whatever description the node already
                // carries.
                info.setContentDescription(info.getContentDescription() + "\n" + timeText);
            }
        });
        root.addUiModeView(overlayView, UiMode.MODE_NONE, null, null);

        StatusBarAdapter icons = statusIcons;
        icons.statusIcons = (ViewGroup) overlayView.findViewById(R.id.status_bar_icons);
        // The container's background is kept in the adapter alongside the icon views.
        icons.statusIconsBackground = icons.statusIcons.getBackground();
        icons.chargingIcon = (AmbientableImageView) overlayView.findViewById(R.id.charging_icon);
        icons.flightModeIcon = (AmbientableImageView) overlayView.findViewById(R.id.flight_mode_icon);
        icons.theaterModeIcon = (ImageView) overlayView.findViewById(R.id.theater_mode_icon);
        icons.noPhoneConnectionIcon = (AmbientableImageView) overlayView.findViewById(R.id.no_phone_icon);
        icons.gpsIcon = (ImageView) overlayView.findViewById(R.id.gps_active_icon);
        icons.interruptionFilterIcon =
                (AmbientableImageView) overlayView.findViewById(R.id.interruption_filter_icon);
        icons.keyguardLockedIcon = (AmbientableImageView) overlayView.findViewById(R.id.keyguard_locked_icon);
        icons.remoteStatusBar = new StatusBarAdapter.RemoteStatusBar(context);
        // Priority order of the icons: at most three are shown, the first ones win.
        View[] connected = {icons.keyguardLockedIcon, icons.chargingIcon, icons.interruptionFilterIcon,
                icons.flightModeIcon, icons.theaterModeIcon, icons.gpsIcon};
        // When the phone is disconnected, the no-phone icon comes first, ahead of every other
        // icon.
        View[] disconnected = {icons.noPhoneConnectionIcon, icons.keyguardLockedIcon,
                icons.chargingIcon, icons.interruptionFilterIcon, icons.flightModeIcon,
                icons.theaterModeIcon, icons.gpsIcon};
        // Copied into the adapter's own arrays, which must hold at least six and seven entries or
        // arraycopy throws.
        System.arraycopy(connected, 0, icons.phoneConnectedIconOrder, 0, connected.length);
        System.arraycopy(disconnected, 0, icons.phoneDisconnectedIconOrder, 0, disconnected.length);

        unreadCountIcon = (ImageView) overlayView.findViewById(R.id.unread_count);
        // The dot view is created in code rather than inflated, and is appended as the overlay's
        // last child.
        unreadDotView = new ImageView(context);
        unreadDotView.setImageDrawable(unreadDotDrawable);
        overlayView.addView(unreadDotView);
        // All three updates run so the views reflect any state set before initialize.
        updateIcons();
        updateUnreadCountIndicator();
        updateUnreadDot();
    }

    final void setProgress(float progress) {
        DrawUtil.setAcceleratedAlpha(overlayView, progress);
    }

    /** Only the ambientable icons switch mode. */
    final void setupForAmbient() {
        boolean isLowBitAmbient = ambientConfig.isLowBitEnabled();
        // Low-bit ambient turns antialiasing off for the clock text; setupForInteractive turns it
        // back on under the same condition.
        if (systemClock != null && isLowBitAmbient) {
            systemClock.getPaint().setAntiAlias(false);
            systemClock.invalidate();
        }
        // Removing the layout transition stops icon changes from animating while in ambient.
        statusIcons.setLayoutTransition(null);
        statusIcons.chargingIcon.enterAmbientMode(isLowBitAmbient);
        statusIcons.flightModeIcon.enterAmbientMode(isLowBitAmbient);
        statusIcons.interruptionFilterIcon.enterAmbientMode(isLowBitAmbient);
        statusIcons.keyguardLockedIcon.enterAmbientMode(isLowBitAmbient);
        statusIcons.noPhoneConnectionIcon.enterAmbientMode(isLowBitAmbient);
    }

    final void setupForInteractive() {
        // A fresh LayoutTransition restores animation, and requestLayout lays out again any icons
        // that changed while in ambient.
        statusIcons.setLayoutTransition(new LayoutTransition());
        statusIcons.statusIcons.requestLayout();
        if (systemClock != null && ambientConfig.isLowBitEnabled()) {
            systemClock.getPaint().setAntiAlias(true);
            systemClock.invalidate();
        }
        statusIcons.chargingIcon.exitAmbientMode();
        statusIcons.flightModeIcon.exitAmbientMode();
        statusIcons.interruptionFilterIcon.exitAmbientMode();
        statusIcons.keyguardLockedIcon.exitAmbientMode();
        statusIcons.noPhoneConnectionIcon.exitAmbientMode();
    }

    final void setUnreadCount(int unreadCount, boolean isFirstUnread) {
        this.unreadCount = unreadCount;
        this.isFirstUnread = isFirstUnread;
        // Both unread views are recomputed because they read the same count.
        updateUnreadCountIndicator();
        updateUnreadDot();
    }

    final void setPeerConnected(boolean peerConnected) {
        this.peerConnected = peerConnected;
        updateIcons();
    }

    final void setTheaterModeEnabled(boolean theaterModeEnabled) {
        this.theaterModeEnabled = theaterModeEnabled;
        updateIcons();
    }

    final void setInterruptionFilter(int interruptionFilter) {
        this.interruptionFilter = interruptionFilter;
        updateIcons();
    }

    final void setBatteryStatus(int batteryLevel, boolean plugged) {
        this.batteryLevel = batteryLevel;
        this.plugged = plugged;
        updateIcons();
    }

    final void setGpsActive(boolean active) {
        this.gpsActive = active;
        updateIcons();
    }

    final void setAirplaneMode(boolean airplaneMode) {
        this.airplaneMode = airplaneMode;
        updateIcons();
    }

    final void setHasInternetConnection(boolean hasInternetConnection) {
        this.hasInternetConnection = hasInternetConnection;
        updateIcons();
    }

    final void setKeyguardLocked(boolean locked) {
        this.keyguardLocked = locked;
        updateIcons();
    }

    /** Shows the icons that apply, at most three, by the priority order of the icon arrays. */
    final void updateIcons() {
        StatusBarAdapter icons = statusIcons;
        // The charging icon needs both the HOME_SHOW_CHARGING_ICON key and a plugged charger. Its
        // image level is the battery percent, so the drawable chooses its look from 0 to 100.
        if ((Boolean) GKeys.HOME_SHOW_CHARGING_ICON.retrieve() && plugged) {
            icons.chargingIcon.setImageLevel(batteryLevel);
            icons.setChargingIconVisible(true);
        } else {
            icons.setChargingIconVisible(false);
        }
        icons.setViewVisible(airplaneMode, icons.flightModeIcon, R.id.flight_mode_icon);
        // Example: with airplane mode on, the no-phone icon is hidden and the flight icon shown.
        // With airplane mode off, no internet and no peer, it is shown; either connection hides
        // it.
        icons.setViewVisible(!hasInternetConnection && !peerConnected && !airplaneMode,
                icons.noPhoneConnectionIcon, R.id.no_phone_icon);
        icons.setViewVisible(theaterModeEnabled, icons.theaterModeIcon, R.id.theater_mode_icon);
        Integer iconRes = null;
        // The priority and alarms filters share one icon and the none filter uses another; any
        // other value hides the icon.
        switch (interruptionFilter) {
            case NotificationManager.INTERRUPTION_FILTER_PRIORITY:
            case NotificationManager.INTERRUPTION_FILTER_ALARMS:
                iconRes = R.drawable.ic_dnd_disable;
                break;
            case NotificationManager.INTERRUPTION_FILTER_NONE:
                iconRes = R.drawable.ic_dnd_total_silence_disable;
                break;
            default:
                break;
        }
        // The image is set only when the icon is shown, so a hidden icon keeps its last image.
        if (iconRes != null) {
            icons.interruptionFilterIcon.setImageResource(iconRes);
        }
        icons.setInterruptionFilterIconVisible(iconRes != null);
        icons.setViewVisible(gpsActive, icons.gpsIcon, R.id.gps_active_icon);
        icons.setViewVisible(keyguardLocked, icons.keyguardLockedIcon, R.id.keyguard_locked_icon);

        // Counts visible icons in the adapter's priority order and hides each one after the third.
        // Example: with five visible, the fourth and fifth become GONE. Hidden icons are not
        // counted, and null slots are skipped.
        int iconCount = 0;
        for (View icon : icons.getIconsOrdered()) {
            if (icon == null) {
                continue;
            }
            iconCount += icon.getVisibility() == View.VISIBLE ? 1 : 0;
            if (iconCount > 3) {
                icon.setVisibility(View.GONE);
            }
        }
        // Runs after the cap, so the remote status bar sees the final visibilities.
        icons.updateRemote();
    }

    /** The count indicator: shown when the face asks for it and something unread is new. */
    public final void updateUnreadCountIndicator() {
        // Null before initialize, so the update is skipped until then.
        if (unreadCountIcon == null) {
            return;
        }
        // Examples, with the flag on: count 0 hides, a count of 1 that is the first unread hides,
        // and a count of 1 otherwise or any count of 2 or more shows.
        boolean hide = !showUnreadCountIndicator || unreadCount == 0
                || (unreadCount == 1 && isFirstUnread);
        unreadCountIcon.setVisibility(hide ? View.GONE : View.VISIBLE);
        // The level is set even when hidden, so the drawable already matches the count when it
        // becomes visible.
        unreadCountIcon.setImageLevel(unreadCount);
    }

    /** The dot: shown when the face allows it and there is anything unread. */
    public final void updateUnreadDot() {
        if (unreadDotView == null) {
            return;
        }
        // Unlike the count indicator, the dot ignores isFirstUnread: a single first unread shows
        // the dot but hides the indicator.
        unreadDotView.setVisibility(
                isUnreadDotEnabledByWatchface && unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean verbose) {
        pw.println("WatchFaceOverlayUi");
        pw.increaseIndent();
        pw.printPair("showUnreadCountIndicator", showUnreadCountIndicator);
        pw.printPair("isUnreadDotEnabledByWatchface", isUnreadDotEnabledByWatchface);
        pw.printPair("unreadCount", unreadCount);
        pw.printPair("peerConnected", peerConnected);
        pw.printPair("theaterModeEnabled", theaterModeEnabled);
        pw.printPair("interruptionFilter", interruptionFilter);
        pw.printPair("batteryLevel", batteryLevel);
        pw.printPair("plugged", plugged);
        pw.printPair("gpsActive", gpsActive);
        pw.printPair("airplaneMode", airplaneMode);
        pw.printPair("hasInternetConnection", hasInternetConnection);
        pw.printPair("keyguardLocked", keyguardLocked);
        pw.print("\n");
        pw.decreaseIndent();
        // The adapter is dumped after the indent is restored, at the overlay's own level.
        statusIcons.dumpState(pw, verbose);
    }
}
