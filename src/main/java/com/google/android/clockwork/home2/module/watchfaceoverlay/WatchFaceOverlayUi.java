package com.google.android.clockwork.home2.module.watchfaceoverlay;

import com.google.android.clockwork.home.common.uimode.UiMode;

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
import com.google.android.libraries.clock.Clock;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.clockwork.home.view.ambient.AmbientableImageView;
import com.google.android.clockwork.home.common.oobe.HintOverlay;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.wearable.app.R;
import com.google.common.base.Strings;

/** The various views within the watch-face-overlay. **/
public final class WatchFaceOverlayUi implements Dumpable {
  public final Context mContext;
  public final FeatureFlags mFlags;
  public final AmbientConfig mAmbientConfig;
  public final Clock mClock;

  public ViewGroup mOverlayView;
  public ViewGroup mStatusIcons;
  public TextClock mSystemClock;
  public ImageView mUnreadIcon;
  public AmbientableImageView mFlightModeIcon;
  public View mTheaterModeIcon;
  public AmbientableImageView mNoPhoneConnectionIcon;
  public AmbientableImageView mChargingIcon;
  public ImageView mGpsIcon;
  public AmbientableImageView mInterruptionFilterIcon;
  public AmbientableImageView mKeyguardLockedIcon;
  public boolean mShowUnreadCountIndicator;
  public int mUnreadCount;
  public boolean mIsFirstUnread;
  public boolean mPeerConnected;
  public boolean mTheaterModeEnabled;
  public int mInterruptionFilter;
  public int mBatteryLevel;
  public int mBatteryStatus;
  public boolean mPlugged;
  public boolean mGpsActive;
  public boolean mAirplaneMode;
  public boolean mHasInternetConnection;
  public boolean mKeyguardLocked;
  public HintOverlay mActiveOobeHint;

  /**
   * When the phone is connected, we prioritize the icons in this order. This is used to ensure we
   * don't exceed three status icons.
   */
  public final View[] mPhoneConnectedIconOrder = new View[7];

  /**
   * When Wear is offline, we prioritize the icons in this order. This is used to demonstrate that
   * the Wear is offline in any situation.
   */
  public final View[] mPhoneDisconnectedIconOrder = new View[7];

  public WatchFaceOverlayUi(
      Context context, FeatureFlags flags, AmbientConfig ambientConfig, Clock clock) {
    mContext = context;
    mFlags = flags;
    mAmbientConfig = ambientConfig;
    mClock = clock;
  }

  final void initialize(RootView root) {
    mOverlayView =
        (ViewGroup)
            LayoutInflater.from(mContext)
                .inflate(R.layout.w2_watchface_overlay, (ViewGroup) root, false /* attachToRoot */);
    mOverlayView.setAccessibilityDelegate(
        new View.AccessibilityDelegate() {
          @Override
          public void onInitializeAccessibilityNodeInfo(
              View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);

            // FORMAT_24HOUR is added only when the user's setting is 24-hour. Otherwise the time
            // follows the locale's 12-hour style.
            int flags =
                DateFormat.is24HourFormat(mContext)
                    ? DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_CAP_NOON_MIDNIGHT
                        | DateUtils.FORMAT_24HOUR
                    : DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_CAP_NOON_MIDNIGHT;
            // The time is read when accessibility builds the node, not when the view was drawn.
            String timeText = DateUtils.formatDateTime(mContext, mClock.currentTimeMillis(), flags);
            // A missing hint or a hint with a null description adds an empty last line.
            String oobeText = mActiveOobeHint == null ? "" : Strings.nullToEmpty(
                mActiveOobeHint.contentDescription);

            info.setContentDescription(
                new StringBuilder(
                    String.valueOf(info.getContentDescription()).length()
                        + 2
                        + String.valueOf(timeText).length()
                        + String.valueOf(oobeText).length())
                    .append(info.getContentDescription())
                    .append("\n")
                    .append(timeText)
                    .append("\n")
                    .append(oobeText)
                    .toString());
          }
        });
    root.addUiModeView(mOverlayView, UiMode.MODE_WATCH_FACE, null, null);

    // These lookups need mOverlayView, so they must run after the inflate above.
    mStatusIcons = (ViewGroup) findViewById(R.id.status_bar_icons);
    mUnreadIcon = (ImageView) findViewById(R.id.unread_count);
    mFlightModeIcon = (AmbientableImageView) mOverlayView.findViewById(R.id.flight_mode_icon);
    mTheaterModeIcon = mOverlayView.findViewById(R.id.theater_mode_icon);
    mNoPhoneConnectionIcon = (AmbientableImageView) mOverlayView.findViewById(R.id.no_phone_icon);
    mChargingIcon = (AmbientableImageView) mOverlayView.findViewById(R.id.charging_icon);
    mGpsIcon = (ImageView) mOverlayView.findViewById(R.id.gps_active_icon);
    mInterruptionFilterIcon =
        (AmbientableImageView) mOverlayView.findViewById(R.id.interruption_filter_icon);
    mKeyguardLockedIcon =
        (AmbientableImageView) mOverlayView.findViewById(R.id.keyguard_locked_icon);

    // Both arrays hold the same seven views in different orders. Each slot must be filled, or the
    // loop in updateIcons() dereferences null.
    mPhoneConnectedIconOrder[0] = mKeyguardLockedIcon;
    mPhoneConnectedIconOrder[1] = mChargingIcon;
    mPhoneConnectedIconOrder[2] = mFlightModeIcon;
    mPhoneConnectedIconOrder[3] = mNoPhoneConnectionIcon;
    mPhoneConnectedIconOrder[4] = mTheaterModeIcon;
    mPhoneConnectedIconOrder[5] = mInterruptionFilterIcon;
    mPhoneConnectedIconOrder[6] = mGpsIcon;

    mPhoneDisconnectedIconOrder[0] = mKeyguardLockedIcon;
    mPhoneDisconnectedIconOrder[1] = mChargingIcon;
    mPhoneDisconnectedIconOrder[2] = mNoPhoneConnectionIcon;
    mPhoneDisconnectedIconOrder[3] = mFlightModeIcon;
    mPhoneDisconnectedIconOrder[4] = mGpsIcon;
    mPhoneDisconnectedIconOrder[5] = mTheaterModeIcon;
    mPhoneDisconnectedIconOrder[6] = mInterruptionFilterIcon;
  }

  /**
   * Returns a View with the given ID which is a child of the overlay view, or null if there is no
   * such view.
   */
  final View findViewById(int viewId) {
    return mOverlayView.findViewById(viewId);
  }

  final void setProgress(float progress) {
    DrawUtil.setAcceleratedAlpha(mOverlayView, progress);
  }

  /**
   * Only the five ambientable icons switch mode. Theater and GPS icons stay as they are.
   */
  final void setupForAmbient() {
    boolean isLowBitAmbient = mAmbientConfig.isLowBitEnabled();
    if (mSystemClock != null && isLowBitAmbient) {
      mSystemClock.getPaint().setAntiAlias(false);
      mSystemClock.invalidate();
    }
    // Disable layout transitions in ambient mode
    mStatusIcons.setLayoutTransition(null);

    mChargingIcon.enterAmbientMode(isLowBitAmbient);
    mFlightModeIcon.enterAmbientMode(isLowBitAmbient);
    mInterruptionFilterIcon.enterAmbientMode(isLowBitAmbient);
    mKeyguardLockedIcon.enterAmbientMode(isLowBitAmbient);
    mNoPhoneConnectionIcon.enterAmbientMode(isLowBitAmbient);
  }

  final void setupForInteractive() {
    // Re-enable layout transitions in interactive mode
    mStatusIcons.setLayoutTransition(new LayoutTransition());
    mStatusIcons.requestLayout();
    if (mSystemClock != null && mAmbientConfig.isLowBitEnabled()) {
      mSystemClock.getPaint().setAntiAlias(true);
      mSystemClock.invalidate();
    }
    mChargingIcon.exitAmbientMode();
    mFlightModeIcon.exitAmbientMode();
    mInterruptionFilterIcon.exitAmbientMode();
    mKeyguardLockedIcon.exitAmbientMode();
    mNoPhoneConnectionIcon.exitAmbientMode();
  }

  final void setShowUnreadCountIndicator(int unreadCount, boolean isFirstUnread) {
    mUnreadCount = unreadCount;
    mIsFirstUnread = isFirstUnread;
    updateUnreadIndicator();
  }

  final void setPeerConnected(boolean peerConnected) {
    mPeerConnected = peerConnected;
    // Every setter recomputes all icons and the three-icon limit from the full cached state.
    updateIcons();
  }

  final void setTheaterModeEnabled(boolean theaterModeEnabled) {
    mTheaterModeEnabled = theaterModeEnabled;
    updateIcons();
  }

  final void setInterruptionFilter(int interruptionFilter) {
    mInterruptionFilter = interruptionFilter;
    updateIcons();
  }

  final void setBatteryStatus(int batteryLevel, int status, boolean plugged) {
    mBatteryLevel = batteryLevel;
    mBatteryStatus = status;
    mPlugged = plugged;
    updateIcons();
  }

  final void setGpsActive(boolean active) {
    mGpsActive = active;
    updateIcons();
  }

  final void setAirplaneMode(boolean airplaneMode) {
    mAirplaneMode = airplaneMode;
    updateIcons();
  }

  final void setHasInternetConnection(boolean hasInternetConnection) {
    mHasInternetConnection = hasInternetConnection;
    updateIcons();
  }

  final void setKeyguardLocked(boolean locked) {
    mKeyguardLocked = locked;
    updateIcons();
  }

  final void setActiveOobeHint(HintOverlay overlay) {
    // Changing the hint does not redraw. It only affects the content description the next time it
    // is built.
    mActiveOobeHint = overlay;
  }

  final void hideActiveOobeHint(int id) {
    // The hint is cleared only when the id matches, so hiding an older hint does not drop a newer
    // one.
    if (mActiveOobeHint != null && mActiveOobeHint.id == id) {
      mActiveOobeHint = null;
    }
  }

  /**
   * Update the icons. At most 3 are displayed, and we prioritize showing the ones that are the
   * most important. The order is detailed in {@link #mPhoneConnectedIconOrder}
   * and {@link #mPhoneDisconnectedIconOrder}
   */
  final void updateIcons() {
    if ((Boolean) GKeys.HOME_SHOW_CHARGING_ICON.retrieve()
        && mPlugged) {
      // The charging icon's level drawable is driven directly by the battery level.
      mChargingIcon.setImageLevel(mBatteryLevel);
      mChargingIcon.setVisibility(View.VISIBLE);
    } else {
      mChargingIcon.setVisibility(View.GONE);
    }

    if (mAirplaneMode) {
      mFlightModeIcon.setVisibility(View.VISIBLE);
    } else {
      mFlightModeIcon.setVisibility(View.GONE);
    }

    // The no-cloud icon shows when neither the internet nor the peer is reachable outside
    // airplane mode.
    if (!mHasInternetConnection && !mPeerConnected && !mAirplaneMode) {
      mFlags.isDemoModeHideCloudIconEnabled();
      mNoPhoneConnectionIcon.setVisibility(View.VISIBLE);
    } else {
      mNoPhoneConnectionIcon.setVisibility(View.GONE);
    }

    mTheaterModeIcon.setVisibility(mTheaterModeEnabled ? View.VISIBLE : View.GONE);

    // Depending on the type of interruption filter active, choose an icon to show.
    Integer iconRes = null;
    // Priority and alarms-only share one icon, and none gets the total-silence icon. Any other
    // value, including all, hides the icon.
    switch (mInterruptionFilter) {
      case NotificationManager.INTERRUPTION_FILTER_PRIORITY:
      case NotificationManager.INTERRUPTION_FILTER_ALARMS:
        iconRes = R.drawable.ic_dnd_disable;
        break;
      case NotificationManager.INTERRUPTION_FILTER_NONE:
        iconRes = R.drawable.ic_dnd_total_silence_disable;
        break;
    }
    if (iconRes != null) {
      mInterruptionFilterIcon.setImageResource(iconRes);
      mInterruptionFilterIcon.setVisibility(View.VISIBLE);
    } else {
      mInterruptionFilterIcon.setVisibility(View.GONE);
    }

    mGpsIcon.setVisibility(mGpsActive ? View.VISIBLE : View.GONE);
    mKeyguardLockedIcon.setVisibility(mKeyguardLocked ? View.VISIBLE : View.GONE);

    // Show at most maxIconCount icons, hiding the lowest-priority ones.
    int iconCount = 0;
    int maxIconCount = 3;

    // Order matters! These are prioritized in order
    View[] iconsToShow;
    // This reads the visibility set a few lines above, so the priority list must be chosen after
    // the no-phone icon has been updated.
    if (mNoPhoneConnectionIcon.getVisibility() == View.VISIBLE) {
      iconsToShow = mPhoneDisconnectedIconOrder;
    } else {
      iconsToShow = mPhoneConnectedIconOrder;
    }

    // Walks the icons in priority order and counts the visible ones. The fourth visible icon and
    // every one after it are hidden. For example, with the peer connected and keyguard, charging,
    // airplane and theater visible, theater is hidden. The unread icon is not in either list, so
    // it is never counted.
    for (View icon : iconsToShow) {
      iconCount += icon.getVisibility() == View.VISIBLE ? 1 : 0;
      if (iconCount > maxIconCount) {
        icon.setVisibility(View.GONE);
      }
    }
  }

  public void updateUnreadIndicator() {
    // The indicator is hidden when the count is zero, or when the only unread item is the first
    // one. The level is still set either way.
    boolean hideUnread =
        !mShowUnreadCountIndicator || mUnreadCount == 0 || (mUnreadCount == 1 && mIsFirstUnread);
    mUnreadIcon.setVisibility(hideUnread ? View.GONE : View.VISIBLE);
    mUnreadIcon.setImageLevel(mUnreadCount);
  }

  @Override
  public void dumpState(IndentingPrintWriter pw, boolean verbose) {
    pw.println("WatchFaceOverlayUi");
    pw.increaseIndent();
    pw.printPair("mShowUnreadCountIndicator", mShowUnreadCountIndicator);
    pw.printPair("mUnreadCount", mUnreadCount);
    pw.printPair("mIsFirstUnread", mIsFirstUnread);
    pw.printPair("mPeerConnected", mPeerConnected);
    pw.printPair("mTheaterModeEnabled", mTheaterModeEnabled);
    pw.printPair("mInterruptionFilter", mInterruptionFilter);
    pw.printPair("mBatteryLevel", mBatteryLevel);
    pw.printPair("mBatteryStatus", mBatteryStatus);
    pw.printPair("mPlugged", mPlugged);
    pw.printPair("mGpsActive", mGpsActive);
    pw.printPair("mAirplaneMode", mAirplaneMode);
    pw.printPair("mHasInternetConnection", mHasInternetConnection);
    pw.printPair("mKeyguardLocked", mKeyguardLocked);
    pw.print("\n");
    pw.decreaseIndent();
  }
}
