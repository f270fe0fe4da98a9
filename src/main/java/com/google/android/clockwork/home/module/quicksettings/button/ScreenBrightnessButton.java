/*
 * Quick settings button that opens the screen brightness activity. The constructor registers an
 * internal listener on the RadialLayoutButtonUi and sets its icon and accessibility text; destroy
 * removes that listener again. A click runs the parent's launch transition, then launches the
 * activity by component name and, 500 ms later on the main thread, asks the tray to close. The
 * button does not handle long presses and ignores the end of icon animations.
 */
package com.google.android.clockwork.home.module.quicksettings.button;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.home.customizables.deprecated.quicksettings.Assets$Drawables;
import com.google.android.clockwork.home.launcherdata.ItemLauncher;
import com.google.android.clockwork.home.module.quicksettings.shared.QuickSettingsTrayProxy;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

public final class ScreenBrightnessButton implements QuickSettingsButton {
    private static final String SCREEN_BRIGHTNESS_ACTIVITY =
            "com.google.android.clockwork.home.screenbrightness.ScreenBrightnessActivity";

    /**
     * Bound to the main looper so the delayed tray close runs on the UI thread, whatever thread
     * the transition callback runs on.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final RadialLayoutButtonUi$Listener listener = new RadialLayoutButtonUi$Listener() {
        public final void onIconAnimationComplete() {
        }

        public final boolean onLongClick() {
            // Returning false leaves the long press unconsumed unless another listener on the same
            // UI handles it.
            return false;
        }

        public final void onClick() {
            ui.startLaunchTransition(new Runnable() {
                public final void run() {
                    // Named by its component: the activity's class here is a later generation.
                    itemLauncher.launchActivity(new Intent().setClassName(itemLauncher.context,
                            SCREEN_BRIGHTNESS_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    // The close is posted 500 ms after the launch request, so the tray does not
                    // close in the same moment the activity is launched.
                    handler.postDelayed(new Runnable() {
                        public final void run() {
                            shadeProxy.requestCloseTray(true);
                        }
                    }, 500L);
                }
            });
        }
    };
    public final RadialLayoutButtonUi ui;
    public final ItemLauncher itemLauncher;
    public final QuickSettingsTrayProxy shadeProxy;

    public ScreenBrightnessButton(RadialLayoutButtonUi ui, ItemLauncher itemLauncher, QuickSettingsTrayProxy shadeProxy) {
        this.ui = ui;
        this.itemLauncher = itemLauncher;
        this.shadeProxy = shadeProxy;
        this.ui.addListener(this.listener);
        this.ui.setIcon(Assets$Drawables.CUSTOMIZABLE_QUICKSETTINGS_BUTTON_ADJUST_BRIGHTNESS, R.string.quicksettings_a11y_screen_brightness);
    }

    /**
     * Extra listeners go straight to the shared ui and are not tracked here, so destroy does not
     * remove them.
     */
    public final void addListener(RadialLayoutButtonUi$Listener listener2) {
        this.ui.addListener(listener2);
    }

    public final Cw$CwQuickSettingsLog$CwQuickSettingsEvent getEventForClickLogging() {
        return Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_BRIGHTNESS_OPEN;
    }

    public final void destroy() {
        this.ui.removeListener(this.listener);
    }
}
