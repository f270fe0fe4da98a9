/*
 * Applies a WatchFaceStyle sent by the watch face to the home screen overlay drawn above it.
 * onStyleReceived works in a fixed order. It adds or removes the system TextClock, sets the status
 * bar protection background and the window background dimming, and then positions the status
 * icons. Circular screens get one layout; other screens get another, which also moves the clock.
 * Last come the unread indicators and status bar visibility. Icon placement comes from the style's
 * statusBarGravity, which the helpers split into a horizontal and a vertical part, defaulting to
 * left and top. The overlay and its status bar adapter are shared state changed in place.
 */
package com.google.android.clockwork.home.module.watchfaceoverlay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.wearable.watchface.WatchFaceStyle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import com.google.android.clockwork.home.watchfaces.WatchFaceController$StyleReceiver;
import com.google.android.wearable.app.R;

public final class WatchFaceStyleApplicator implements WatchFaceController$StyleReceiver {
    private final Activity activity;
    /**
     * Selects the circular layout branch, where the icons are always centered horizontally and
     * only their top margin varies.
     */
    private final boolean circular;
    private final StatusBarAdapter statusIcons;
    private final WatchFaceOverlayUi overlay;

    public WatchFaceStyleApplicator(Activity activity, WatchFaceOverlayUi overlay,
            boolean circular) {
        this.activity = activity;
        this.overlay = overlay;
        this.circular = circular;
        // Keeps a reference to the overlay's adapter as it was when this applicator was built.
        this.statusIcons = overlay.statusIcons;
    }

    @Override
    public final void onStyleReceived(WatchFaceStyle style) {
        boolean showSystemUiTime = style.showSystemUiTime;
        if (Log.isLoggable("WatchFaceOverlayUi", Log.DEBUG)) {
            Log.d("WatchFaceOverlayUi", "setSystemClockEnabled: " + showSystemUiTime);
        }
        // The clock must be present or absent before the layout step below, because the
        // non-circular branch reads systemClock's layout params whenever showSystemUiTime is true.
        if (!showSystemUiTime) {
            TextClock systemClock = this.overlay.systemClock;
            if (systemClock != null) {
                this.overlay.overlayView.removeView(systemClock);
                this.overlay.systemClock = null;
            }
        } else if (this.overlay.systemClock == null) {
            // Passing the overlay as root without attaching gives the clock layout params
            // generated by the overlay, and the view is added by hand further down. A clock is
            // only created when none exists, so repeated styles do not stack clocks.
            TextClock clock = (TextClock) LayoutInflater.from(this.overlay.context)
                    .inflate(R.layout.w2_watchface_text_clock, this.overlay.overlayView, false);
            if (this.overlay.context.getResources().getBoolean(R.bool.center_system_clock)) {
                // 14 centers the clock horizontally in its parent.
                ((RelativeLayout.LayoutParams) clock.getLayoutParams()).addRule(14);
            }
            this.overlay.systemClock = clock;
            // Index 0 makes the clock the first child, so the other overlay children are drawn
            // over it.
            this.overlay.overlayView.addView(this.overlay.systemClock, 0);
        }
        // Bit 1 of viewProtectionMode toggles a protective background behind the status icons, and
        // resource 0 clears it.
        if ((style.viewProtectionMode & 1) == 0) {
            this.statusIcons.setBackgroundResource(0);
        } else {
            this.statusIcons.setBackgroundResource(R.drawable.status_bar_protector);
        }
        // Bit 4 dims the screen: brightness 0.8 makes the window background roughly one fifth
        // opaque, while 1.0 makes it fully transparent.
        if ((style.viewProtectionMode & 4) == 0) {
            setWatchFaceBrightness(1.0f);
        } else {
            setWatchFaceBrightness(0.8f);
        }
        int horizontal;
        int vertical;
        int sideMargin;
        // On circular screens the icons are centered at the top and the top margin comes from the
        // vertical position. With the clock shown, a fixed margin leaves room for it whatever the
        // position. A hidden status bar gives a vertical position of -1, so no margin is set.
        if (this.circular) {
            StatusBarAdapter.StatusBarParams params;
            vertical = getStatusBarVerticalPosition(style);
            params = new StatusBarAdapter.StatusBarParams();
            params.gravity |= 1;
            params.gravity |= 48;
            Resources res = this.activity.getResources();
            if (style.showSystemUiTime) {
                params.topMargin = (int) res.getDimension(R.dimen.status_bar_icons_bottom_margin);
            } else if (vertical == 48) {
                params.topMargin =
                        (int) res.getDimension(R.dimen.status_icons_top_position_top_margin);
            } else if (vertical == 16) {
                params.topMargin =
                        (int) res.getDimension(R.dimen.status_icons_center_position_top_margin);
            } else if (vertical == 80) {
                params.topMargin =
                        (int) res.getDimension(R.dimen.status_icons_bottom_position_top_margin);
            }
            this.statusIcons.setLayoutParams(params);
        } else {
            // The vertical and horizontal parts are applied independently, and each picks a
            // gravity plus, for edge positions, the matching margin. For statusBarGravity 85
            // (80|5) the icons get bottom gravity with bottomMargin and right gravity with
            // rightMargin. A hidden status bar gives -1 for both, leaving gravity and margins at
            // their defaults.
            horizontal = getStatusBarHorizontalPosition(style);
            vertical = getStatusBarVerticalPosition(style);
            int horizontalMargin = (int) this.activity.getResources()
                    .getDimension(R.dimen.status_bar_icons_left_horizontal_margin);
            int horizontalMargin2 = (int) this.activity.getResources()
                    .getDimension(R.dimen.status_bar_icons_right_horizontal_margin);
            int bottomMargin =
                    (int) this.activity.getResources().getDimension(R.dimen.status_bar_icons_bottom_margin);
            int topMargin =
                    (int) this.activity.getResources().getDimension(R.dimen.status_bar_icons_top_margin);
            sideMargin = (int) this.activity.getResources()
                    .getDimension(R.dimen.status_bar_icons_vertical_short_margin);
            // systemClock is non-null here because the block above inflated it for this same
            // style.
            if (style.showSystemUiTime) {
                RelativeLayout.LayoutParams clockParams =
                        (RelativeLayout.LayoutParams) this.overlay.systemClock.getLayoutParams();
                clockParams.topMargin = (int) this.activity.getResources()
                        .getDimension(R.dimen.default_clock_top_margin);
                // When the icons sit at top left or top center, the clock is pushed down to the
                // long margin so the two do not share the top edge.
                if (isStatusBarTopAlignedAndNotRightAligned(style)) {
                    clockParams.setMargins(clockParams.leftMargin,
                            (int) this.activity.getResources()
                                    .getDimension(R.dimen.clock_vertical_long_margin),
                            clockParams.rightMargin, clockParams.bottomMargin);
                }
                this.overlay.systemClock.setLayoutParams(clockParams);
            }

            StatusBarAdapter.StatusBarParams params = new StatusBarAdapter.StatusBarParams();
            if (vertical == 80) {
                params.gravity |= 80;
                params.bottomMargin = bottomMargin;
            } else if (vertical == 16) {
                params.gravity |= 16;
            } else if (vertical == 48) {
                params.gravity |= 48;
                params.topMargin = topMargin;
            }
            if (horizontal == 3) {
                params.gravity |= 3;
                params.leftMargin = horizontalMargin;
            } else if (horizontal == 1) {
                params.gravity |= 1;
            } else if (horizontal == 5) {
                params.gravity |= 5;
                params.rightMargin = horizontalMargin2;
            }
            // This is the matching case for the icons: the short margin replaces the topMargin set
            // for the top position.
            if (isStatusBarTopAlignedAndNotRightAligned(style) && style.showSystemUiTime) {
                params.topMargin = sideMargin;
            }
            this.statusIcons.setLayoutParams(params);
        }
        // horizontal is reused here to hold the accent color for the unread dot.
        horizontal = style.accentColor;
        boolean showUnreadCountIndicator = style.showUnreadCountIndicator;
        // The count indicator is only rebuilt when the flag actually changes.
        if (this.overlay.showUnreadCountIndicator != showUnreadCountIndicator) {
            this.overlay.showUnreadCountIndicator = showUnreadCountIndicator;
            this.overlay.updateUnreadCountIndicator();
        }
        this.overlay.unreadDotDrawable.setCircleColor(horizontal);
        // The dot is enabled only when the watch face neither hides notification indicators nor
        // asks for the unread count, so the style never enables both the dot and the count.
        this.overlay.isUnreadDotEnabledByWatchface =
                style.hideNotificationIndicator ? false : !style.showUnreadCountIndicator;
        this.overlay.updateUnreadDot();
        this.statusIcons.setViewVisible(!style.hideStatusBar, this.statusIcons.statusIcons,
                R.id.status_bar_icons);
        this.statusIcons.updateRemote();
    }

    @SuppressLint({"RtlHardcoded"})
    private static boolean isStatusBarTopAlignedAndNotRightAligned(WatchFaceStyle style) {
        return getStatusBarVerticalPosition(style) == 48
                && getStatusBarHorizontalPosition(style) != 5;
    }

    @SuppressLint({"RtlHardcoded"})
    private static int getStatusBarHorizontalPosition(WatchFaceStyle style) {
        // Returns the horizontal gravity bits, 3 (left) when none are set, or -1 when the status
        // bar is hidden.
        return !style.hideStatusBar ? getGravityWithDefault(style.statusBarGravity, 7, 3) : -1;
    }

    private static int getStatusBarVerticalPosition(WatchFaceStyle style) {
        return !style.hideStatusBar ? getGravityWithDefault(style.statusBarGravity, 112, 48) : -1;
    }

    /**
     * Keeps only the bits in mask and falls back to defaultValue when none remain. For example,
     * gravity 85 gives 5 with mask 7 and 80 with mask 112, and gravity 0 gives the default.
     */
    private static int getGravityWithDefault(int gravity, int mask, int defaultValue) {
        gravity &= mask;
        return gravity != 0 ? gravity : defaultValue;
    }

    /**
     * Inverts brightness into background opacity as 255 × (1 − brightness), truncated to an int.
     * If the decor view has no background, nothing changes.
     */
    private final void setWatchFaceBrightness(float alpha) {
        alpha = 1.0f - alpha;
        Drawable mDrawable = this.activity.getWindow().getDecorView().getBackground();
        if (mDrawable != null) {
            mDrawable.setAlpha((int) (255.0f * alpha));
        }
    }
}
