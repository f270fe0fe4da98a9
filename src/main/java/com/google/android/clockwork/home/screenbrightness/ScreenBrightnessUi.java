package com.google.android.clockwork.home.screenbrightness;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.wearable.app.R;

/**
 * UI for controlling screen brightness. Users may long-press to immediately
 * change the brightness to one extreme.
 */
public final class ScreenBrightnessUi {

    /**
     * Button that will decrease the brightness.
     * Image button.
     */
    public final ImageButton decreaseButton;

    /**
     * Button that will increase the brightness.
     * Image button.
     */
    public final ImageButton increaseButton;

    /**
     * Button that will start theater mode.
     * Image button.
     */
    public final ImageButton theaterModeButton;

    /**
     * Pixel offset used as the buttons' z while the wallpaper is visible.
     */
    public final int buttonElevation;

    /**
     * Background view to fade a dynamic wallpaper.
     */
    public final View background;

    public final Context context;

    /**
     * Listener to business logics.
     */
    public Listener listener;

    /**
     * Should the wallpaper be on screen
     */
    public boolean isWallpaperVisible = false;

    public ScreenBrightnessUi(View parent, boolean isTheaterModeHidden) {
        context = parent.getContext();

        buttonElevation = context.getResources().getDimensionPixelOffset(
                R.dimen.w2_screenbrightness_button_elevation);
        background = parent.findViewById(R.id.fadable_background);

        decreaseButton = parent.findViewById(R.id.decrease_brightness_button);
        increaseButton = parent.findViewById(R.id.increase_brightness_button);
        // When hidden, theaterModeButton stays null, and every use of it checks for null.
        if (isTheaterModeHidden) {
            theaterModeButton = null;
        } else {
            theaterModeButton = parent.findViewById(R.id.theater_mode_button);
            theaterModeButton.setOnClickListener(onButtonClick);
        }

        decreaseButton.setOnClickListener(onButtonClick);
        increaseButton.setOnClickListener(onButtonClick);

        // Long presses on the two brightness buttons jump straight to the minimum or maximum.
        decreaseButton.setOnLongClickListener(onButtonLongClick);
        increaseButton.setOnLongClickListener(onButtonLongClick);
    }

    /**
     * Restore the decrease button background to normal.
     */
    public final void enableDecrease() {
        decreaseButton.setBackground(getButtonBackground(context, false));
    }

    /**
     * Restore the increase button background to normal.
     */
    public final void enableIncrease() {
        increaseButton.setBackground(getButtonBackground(context, false));
    }

    /**
     * Handles presses on the buttons.
     */
    private final View.OnClickListener onButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is set by the controller's constructor, and presses before that are
            // ignored.
            if (listener == null) {
                // If no listener, do nothing.
                return;
            }

            if (v == decreaseButton) {
                // Decrease brightness if it is available.
                final ScreenBrightnessController controller = listener.controller;
                // Until levels or an auto-brightness adjustment have loaded, adjustBrightness has
                // no value to step from, so the press is dropped.
                if (!controller.isBrightnessStateLoaded()) {
                    return;
                }
                // Show the wallpaper while the user is adjusting the value.
                controller.maybeShowWallpaper();
                controller.adjustBrightness(-1, false);
            } else if (v == increaseButton) {
                // Increase brightness if it is available.
                final ScreenBrightnessController controller = listener.controller;
                if (!controller.isBrightnessStateLoaded()) {
                    return;
                }
                // Show the wallpaper while the user is adjusting the value.
                controller.maybeShowWallpaper();
                controller.adjustBrightness(1, false);
            } else if (theaterModeButton != null && v == theaterModeButton) {
                // Start theater mode.
                final ScreenBrightnessController controller = listener.controller;
                // Theater mode does not wait for brightness state to load.
                controller.theaterModeWriter.startTheaterMode();
            }
        }
    };

    /**
     * Handles long presses on the buttons.
     */
    private final View.OnLongClickListener onButtonLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed.
            if (listener == null) {
                // If no listener, do nothing.
                return false;
            }

            if (v == decreaseButton) {
                // Decrease brightness to minimum if it is available.
                final ScreenBrightnessController controller = listener.controller;
                if (!controller.isBrightnessStateLoaded()) {
                    // Returning true consumes the long press even though nothing changed, so no
                    // click follows on release.
                    return true;
                }
                // Show the wallpaper while the user is adjusting the value.
                controller.maybeShowWallpaper();
                controller.adjustBrightness(-1, true);
                return true;
            } else if (v == increaseButton) {
                // Increase brightness to maximum if it is available.
                final ScreenBrightnessController controller = listener.controller;
                if (!controller.isBrightnessStateLoaded()) {
                    return true;
                }
                // Show the wallpaper while the user is adjusting the value.
                controller.maybeShowWallpaper();
                controller.adjustBrightness(1, true);
                return true;
            }
            return true;
        }
    };

    /**
     * "disabled" only swaps the ripple color. Shape, fill and clickability are the same in both
     * cases.
     */
    static Drawable getButtonBackground(Context context, boolean disabled) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(
                ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableAccent60PctOpacity(context));

        // These are resource ids, resolved to colors by context.getColor below.
        int rippleColor = disabled
                ? R.color.w2_screenbrightness_button_disabled_ripple
                : R.color.w2_screenbrightness_button_ripple;
        // With no mask layer, the ripple is bounded by the oval shape.
        return new RippleDrawable(
                ColorStateList.valueOf(context.getColor(rippleColor)), shape, null /* mask */);
    }

    /** Listener class for handling business logic associated with screen brightness adjustment. */
    public static final class Listener {

        public final ScreenBrightnessController controller;

        Listener(ScreenBrightnessController controller) {
            this.controller = controller;
        }
    }
}
