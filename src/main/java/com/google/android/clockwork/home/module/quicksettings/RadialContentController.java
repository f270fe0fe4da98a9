/*
 * Wires up the radial quick settings layout. The constructor builds the fixed buttons, the status
 * icon tray and the tray/label visibility controller, attaches click logging to each button, and
 * subscribes to tray movement and bus events. Tray position drives the UI's intro progress. The
 * brightness slot is left empty by the constructor and is filled on each BrightnessModeStateEvent
 * with either a theater mode button or a screen brightness button. The brightness-slot button is
 * the only one kept in a field.
 */
package com.google.android.clockwork.home.module.quicksettings;

import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.accessibility.AccessibilityManager;

import com.google.android.clockwork.home.events.BrightnessModeStateEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.launcherdata.ItemLauncher;
import com.google.android.clockwork.home.logging.QuickSettingsLogger;
import com.google.android.clockwork.home.module.quicksettings.RadialContentUi.ButtonType;
import com.google.android.clockwork.home.module.quicksettings.button.AirplaneModeButton;
import com.google.android.clockwork.home.module.quicksettings.button.AirplaneModeButton.AirplaneModeSetter;
import com.google.android.clockwork.home.module.quicksettings.button.InterruptionControlButton;
import com.google.android.clockwork.home.module.quicksettings.button.QuickSettingsButton;
import com.google.android.clockwork.home.module.quicksettings.button.RadialLayoutButtonUi$Listener;
import com.google.android.clockwork.home.module.quicksettings.button.ScreenBrightnessButton;
import com.google.android.clockwork.home.module.quicksettings.button.SettingsButton;
import com.google.android.clockwork.home.module.quicksettings.button.TheaterModeButton;
import com.google.android.clockwork.home.module.quicksettings.button.VolumeControlButton;
import com.google.android.clockwork.home.module.quicksettings.shared.InterruptionFilterSettingApplier;
import com.google.android.clockwork.home.module.quicksettings.shared.LocalizedStringProvider;
import com.google.android.clockwork.home.module.quicksettings.shared.QuickSettingsTrayProxy;
import com.google.android.clockwork.home.module.quicksettings.statustray.StatusIconTray;
import com.google.android.clockwork.home.module.quicksettings.statustray.TrayAndLabelTransitioner;
import com.google.android.clockwork.home.module.quicksettings.statustray.TrayAndLabelVisibilityController;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.screenbrightness.TheaterModeWriter;
import com.google.android.clockwork.home.telephony.ServiceStateHelperCompat;
import com.google.android.clockwork.home.telephony.SignalStrengthHelperCompat;
import com.google.android.clockwork.home.uimodetray.TrayPositionListener;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

public final class RadialContentController implements ModuleBus$Registrant {
    /**
     * Stays null until the first BrightnessModeStateEvent, and is replaced on every later one.
     */
    private QuickSettingsButton brightnessOrTheaterButton;
    /**
     * Maps tray position to intro progress: fully open gives 1.0, fully retracted gives 0.0, and a
     * partial open passes its fraction through, so a value of 0.3 sets progress 0.3.
     */
    private final TrayPositionListener trayPositionListener = new TrayPositionListener() {
        @Override
        public final void onTrayFullyOpen() {
            RadialContentController.this.ui.setIntroProgress(1.0f);
        }

        @Override
        public final void onTrayFullyRetracted() {
            RadialContentController.this.ui.setIntroProgress(0.0f);
        }

        @Override
        public final void onTrayPartiallyOpen(float f) {
            RadialContentController.this.ui.setIntroProgress(f);
        }

        // Intentionally empty: progress changes only once the tray actually moves.
        @Override
        public final void onBeforeTrayOpen() {
        }
    };
    public final RadialContentUi ui;
    private final TheaterModeWriter theaterModeWriter;
    private final ItemLauncher itemLauncher;
    private final ModuleBus moduleBus;
    public final QuickSettingsLogger logger;
    private final QuickSettingsTrayProxy shadeProxy;

    public RadialContentController(RadialContentUi radialContentUi, ModuleBus moduleBus, QuickSettingsLogger quickSettingsLogger, QuickSettingsTrayProxy quickSettingsTrayProxy, TheaterModeWriter theaterModeWriter, AirplaneModeSetter airplaneModeSetter, AudioManager audioManager, PackageManager packageManager, Vibrator vibrator, InterruptionFilterSettingApplier interruptionFilterSettingApplier, ItemLauncher itemLauncher, FeatureFlags featureFlags, LocalizedStringProvider localizedStringProvider, AccessibilityManager accessibilityManager, boolean z) {
        // All fields are assigned before the bus registration below, because
        // onBrightnessModeChanged reads ui, moduleBus, theaterModeWriter, itemLauncher and
        // shadeProxy.
        this.ui = radialContentUi;
        this.theaterModeWriter = theaterModeWriter;
        this.itemLauncher = itemLauncher;
        this.moduleBus = moduleBus;
        this.logger = quickSettingsLogger;
        this.shadeProxy = quickSettingsTrayProxy;
        this.shadeProxy.addTrayPositionListener(this.trayPositionListener);
        // Registering subscribes onBrightnessModeChanged, which creates the brightness-slot
        // button.
        this.moduleBus.register(this);
        // Each fixed button is built on its slot's icon view and wrapped by logTaps, and no field
        // keeps it.
        logTaps(new InterruptionControlButton(radialContentUi.getIconForButton(ButtonType.INTERRUPTION_CONTROL), moduleBus, vibrator, interruptionFilterSettingApplier, quickSettingsTrayProxy));
        // The settings button receives the feature flag that says whether toggling is allowed.
        logTaps(new SettingsButton(radialContentUi.getIconForButton(ButtonType.SETTINGS), moduleBus, itemLauncher, quickSettingsTrayProxy, featureFlags.togglingAllowed()));
        logTaps(new AirplaneModeButton(radialContentUi.getIconForButton(ButtonType.AIRPLANE_MODE), moduleBus, airplaneModeSetter, quickSettingsTrayProxy));
        // this.shadeProxy is the same object as quickSettingsTrayProxy, which the other buttons
        // receive directly.
        logTaps(new VolumeControlButton(radialContentUi.getIconForButton(ButtonType.VOLUME_CONTROL), moduleBus, audioManager, packageManager, accessibilityManager, itemLauncher, this.shadeProxy));
        // The constructor's last flag passes through unchanged to the status icon tray.
        new StatusIconTray(this.ui.statusIconTrayUi, moduleBus, featureFlags, quickSettingsTrayProxy, localizedStringProvider, z, new ServiceStateHelperCompat(), new SignalStrengthHelperCompat());
        // Set directly on the proxy, so the proxy holds the visibility controller for the tray and
        // label transitions.
        this.shadeProxy.trayAndLabelVisibilityController = new TrayAndLabelVisibilityController(new TrayAndLabelTransitioner(this.ui.trayAndLabelUi), quickSettingsTrayProxy);
    }

    /**
     * Adds a listener that only logs clicks; the icon-animation callback does nothing and long
     * clicks return false.
     */
    private final void logTaps(final QuickSettingsButton quickSettingsButton) {
        quickSettingsButton.addListener(new RadialLayoutButtonUi$Listener() {
            @Override // com.google.android.clockwork.home.module.quicksettings.button.RadialLayoutButtonUi.Listener
            public final void onIconAnimationComplete() {
            }

            @Override // com.google.android.clockwork.home.module.quicksettings.button.RadialLayoutButtonUi.Listener
            public final void onClick() {
                Cw$CwQuickSettingsLog$CwQuickSettingsEvent eventForClickLogging = quickSettingsButton.getEventForClickLogging();
                // A button that returns no event for click logging is clicked without anything
                // being logged.
                if (eventForClickLogging != null) {
                    RadialContentController.this.logger.logAction(eventForClickLogging);
                }
            }

            @Override // com.google.android.clockwork.home.module.quicksettings.button.RadialLayoutButtonUi.Listener
            public final boolean onLongClick() {
                return false;
            }
        });
    }

    @Subscribe
    public final void onBrightnessModeChanged(BrightnessModeStateEvent brightnessModeStateEvent) {
        // The old button is destroyed before its replacement is built on the same icon view; on
        // the first event there is nothing to destroy.
        if (this.brightnessOrTheaterButton != null) {
            this.brightnessOrTheaterButton.destroy();
        }
        // Only mode 1 selects the theater mode button; every other value, e.g. 0, selects the
        // screen brightness button.
        if (brightnessModeStateEvent.brightnessMode == 1) {
            this.brightnessOrTheaterButton = new TheaterModeButton(this.ui.getIconForButton(ButtonType.BRIGHTNESS_OR_THEATER), this.moduleBus, this.theaterModeWriter);
        } else {
            this.brightnessOrTheaterButton = new ScreenBrightnessButton(this.ui.getIconForButton(ButtonType.BRIGHTNESS_OR_THEATER), this.itemLauncher, this.shadeProxy);
        }
        // Each replacement button gets its own logging listener, since the old button's listener
        // went with it.
        logTaps(this.brightnessOrTheaterButton);
    }
}
