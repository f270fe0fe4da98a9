package com.google.android.clockwork.home.screenbrightness;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;

import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.base.Preconditions;

/** Controller for handling screen brightness read/write operations. */
public final class ScreenBrightnessController {

    /**
     * Interface/UI for screen brightness controller.
     */
    public final ScreenBrightnessUi ui;
    /**
     * Reader/Writer for screen brightness settings.
     */
    public final BrightnessReadWriter brightnessReadWriter;

    /**
     * Writer for theater mode settings.
     */
    public final TheaterModeWriter theaterModeWriter;

    /**
     * Holds the current state of the screen brightness.
     */
    public Integer screenBrightness = null;
    /**
     * Holds the adjustment for the auto-brightness on the watch. Range from -1 to 1
     */
    public Float autoBrightnessAdjustment = null;
    /**
     * Holds the brightness levels for adjusting screen brightness.
     */
    public int[] brightnessLevels = null;
    /**
     * Was the brightness adjusted via this controller
     */
    public boolean brightnessAdjusted = false;
    /**
     * Was the auto-brightness adjusted via this controller
     */
    public boolean autoBrightnessAdjusted = false;

    /**
     * A main-looper handler, so the delayed hide runs on the thread that owns the views it
     * animates.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ScreenBrightnessUi.Listener listener =
            new ScreenBrightnessUi.Listener(this);

    /**
     * Hides the wallpaper again and restores the button background.
     */
    private final Runnable hideWallpaper = new Runnable() {
        @Override
        public void run() {
            // Hiding twice does nothing. Only a shown wallpaper is faded back.
            if (ui.isWallpaperVisible) {
                ui.isWallpaperVisible = false;
                ui.background
                        .animate()
                        .alpha(1f)
                        .setDuration(200)
                        .start();
                if (ui.theaterModeButton != null) {
                    // The button becomes visible when the fade-in starts, undoing the GONE set at
                    // the end of the fade-out in maybeShowWallpaper.
                    ui.theaterModeButton
                            .animate()
                            .alpha(1f)
                            .setDuration(200)
                            .withStartAction(() -> ui.theaterModeButton.setVisibility(View.VISIBLE))
                            .start();
                }
                ui.decreaseButton.animate().z(0f).setDuration(200).start();
                ui.increaseButton.animate().z(0f).setDuration(200).start();
            }
        }
    };

    public ScreenBrightnessController(ScreenBrightnessUi ui,
            BrightnessReadWriter brightnessReadWriter,
            TheaterModeWriter theaterModeWriter) {
        this.ui = ui;
        this.brightnessReadWriter = brightnessReadWriter;
        this.theaterModeWriter = theaterModeWriter;

        // Bind the ui.
        this.ui.listener = listener;

        // Load the screen brightness levels.
        BrightnessReadWriter$BrightnessLevelsCallback callback =
                new BrightnessReadWriter$BrightnessLevelsCallback(this);
        // Levels are read on userExecutor and the callback runs on uiExecutor. Until then
        // brightnessLevels stays null, so presses take the auto-brightness branch or are ignored.
        ListenableFuture future = this.brightnessReadWriter.userExecutor.submit(
                new BrightnessReadWriter$11(this.brightnessReadWriter));
        future.addListener(
                new BrightnessReadWriter$12("ReadScreenBrightnessLevels.Listener", future, callback),
                this.brightnessReadWriter.uiExecutor);
    }

    /**
     * Shows the dynamic wallpaper and hides the button background immediately (if not showing),
     * and hide them after a delay.
     */
    final void maybeShowWallpaper() {
        // Only the first press of a burst animates. Later presses just re-arm the timer below.
        if (!ui.isWallpaperVisible) {
            ui.isWallpaperVisible = true;
            ui.background
                    .animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start();
            if (ui.theaterModeButton != null) {
                ui.theaterModeButton
                        .animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction(() -> ui.theaterModeButton.setVisibility(View.GONE))
                        .start();
            }
            ui.decreaseButton.animate().z(ui.buttonElevation).setDuration(200).start();
            ui.increaseButton.animate().z(ui.buttonElevation).setDuration(200).start();
        }
        // Removing before posting makes the wallpaper hide two seconds after the last press, not
        // the first.
        handler.removeCallbacks(hideWallpaper);
        handler.postDelayed(hideWallpaper, 2 * DateUtils.SECOND_IN_MILLIS);
    }

    /**
     * Adjusts the screen brightness, or the auto-brightness adjustment if no brightness levels
     * are loaded.
     *
     * <p>Direction must be positive or negative; if immediate, the value jumps to the extreme. So
     * if the brightness is currently the highest, a direction of 1 has no effect (it already can't
     * get any brighter) and a direction of -1 will lower the brightness.
     */
    final void adjustBrightness(int direction, boolean immediate) {
        // When isBrightnessStateLoaded() was true, autoBrightnessAdjustment is set here, since one
        // of its two conditions must hold.
        if (screenBrightness == null || brightnessLevels == null) {
            // No brightness levels loaded. Update the auto-brightness adjustment.
            Preconditions.checkNotNull(autoBrightnessAdjustment);
            float newAdjustment;
            if (direction > 0) {
                // Each press moves 0.1, or straight to ±1 when immediate. For example 0.95 + 0.1 =
                // 1.05, which is clamped to 1 below.
                newAdjustment = immediate ? 1 : autoBrightnessAdjustment + 0.1f;
            } else if (direction < 0) {
                newAdjustment = immediate ? -1 : autoBrightnessAdjustment - 0.1f;
            } else {
                throw new IllegalArgumentException("Direction cannot be zero.");
            }

            autoBrightnessAdjustment = MathUtil.clamp(newAdjustment, -1f, 1f);

            // Persist the auto-brightness adjustment
            brightnessReadWriter.userExecutor.submit(new BrightnessReadWriter$10(brightnessReadWriter,
                    "writeAutoBrightnessAdjustment", autoBrightnessAdjustment.floatValue()));

            // Set even when clamping left the value unchanged at a bound, unlike the level path
            // below.
            autoBrightnessAdjusted = true;
            return;
        }

        // The greatest known brightness level <= current brightness.
        int cluster = 0;
        // Assumes ascending levels. A brightness below every level leaves cluster at 0.
        for (int i = 0; i < brightnessLevels.length; i++) {
            if (brightnessLevels[i] <= screenBrightness) {
                cluster = i;
            } else {
                break;
            }
        }

        // Interpolate the value between [cluster, cluster + 1].
        Preconditions.checkNotNull(screenBrightness);
        Preconditions.checkNotNull(brightnessLevels);
        float fraction = 0;
        // At or above the top level there is no next level, so fraction stays 0.
        if (cluster < brightnessLevels.length - 1) {
            int currentCluster = brightnessLevels[cluster];
            int nextCluster = brightnessLevels[cluster + 1];
            // For example, with levels {10, 50, 100} and brightness 30: cluster 0, fraction 20 /
            // 40 = 0.5, index 0.5.
            fraction = (screenBrightness - currentCluster) / (float) (nextCluster - currentCluster);
        }

        // Adjust the brightness index based on the interpolated cluster.
        float index = cluster + fraction;
        if (direction > 0) {
            // Floor and ceil snap an off-level value to the adjacent level in the chosen
            // direction. From 0.5, up gives 1 (50) and down gives 0 (10). From the exact level
            // 1.0, up gives 2 and down gives 0.
            index = immediate ? brightnessLevels.length - 1 : (float) Math.floor(index) + 1;
        } else if (direction < 0) {
            index = immediate ? 0 : (float) Math.ceil(index) - 1;
        } else {
            throw new IllegalArgumentException("Direction cannot be zero.");
        }

        // Clamp the new index and compare it with the current index.
        int newIndex = MathUtil.clamp((int) index, 0, brightnessLevels.length - 1);
        int newBrightness = brightnessLevels[newIndex];
        // When unchanged there is no write, the flags keep their values and the button backgrounds
        // are left alone.
        if (screenBrightness.intValue() == newBrightness) {
            // No need to update the brightness value.
            return;
        }

        // Persist the new brightness value.
        brightnessReadWriter.userExecutor.submit(new BrightnessReadWriter$9(brightnessReadWriter,
                "writeScreenBrightness", newBrightness));
        // Updated locally without waiting for the asynchronous write, so the next press steps from
        // the new value.
        screenBrightness = brightnessLevels[newIndex];
        brightnessAdjusted = true;

        // Update the button background.
        if (newIndex == 0) {
            ui.decreaseButton.setBackground(ui.getButtonBackground(ui.context, true));
            ui.enableIncrease();
        } else if (newIndex == brightnessLevels.length - 1) {
            ui.enableDecrease();
            ui.increaseButton.setBackground(ui.getButtonBackground(ui.context, true));
        } else {
            ui.enableDecrease();
            ui.enableIncrease();
        }
    }

    public final boolean isBrightnessStateLoaded() {
        return (screenBrightness != null && brightnessLevels != null)
                || autoBrightnessAdjustment != null;
    }
}
