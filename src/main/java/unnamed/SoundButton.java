/*
 * Sound toggle button whose resources and toggle listener depend on the platform. On R and later
 * it uses a RingerModeMonitor and one set of title, label and icon IDs; below R it uses a
 * SoundButtonVolumeToggleListener and another set. Its SoundToggleAction controller reads the
 * muteListener and preferences held here. A sound-settings listener is offered only on devices
 * with audio output.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.clockwork.home.quickactionsui.buttons.impl.SoundButtonVolumeToggleListener;

public final class SoundButton extends BaseToggleButton {
    public static final int defaultVersion = 0;
    public final MuteListener muteListener;
    private final boolean hasSoundSettings;
    private final IntentCallback settingsLauncher;
    public final SharedPreferences preferences;

    public SoundButton(Context context, ActionContext controller, ButtonContext buttonContext, Shim hubSettings, UiModeController eventBus, SharedPreferences preferences, WearableHelper stateHolder, MuteListener muteListener) {
        // SDK_INT is fixed for a device, so the listener chosen here always matches the resource
        // IDs the getters return.
        super(context, controller, stateHolder, buttonContext, hubSettings, eventBus, "Sound", Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new RingerModeMonitor(context) : new SoundButtonVolumeToggleListener(context));
        this.preferences = preferences;
        this.muteListener = muteListener;
        // Checked once at construction; the final field then decides every getListener call.
        this.hasSoundSettings = context.getPackageManager().hasSystemFeature("android.hardware.audio.output");
        this.settingsLauncher = new ActivityStarter(context, 3);
    }

    @Override
    public final int getTitleResId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return 2132018147;
        }
        return 2132018131;
    }

    @Override
    protected final int getLabelResId(boolean isActive) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return isActive ? 2132018104 : 2132018103;
        }
        return isActive ? 2132018108 : 2132018107;
    }

    @Override
    public final int getIconResId(boolean isActive) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return isActive ? 2132018142 : 2132018141;
        } else {
            return isActive ? 2132018139 : 2132018140;
        }
    }

    @Override
    protected final int getDefaultIconResId() {
        return 2131231872;
    }

    @Override
    public final QuickAction createController() {
        return new SoundToggleAction(this);
    }

    @Override
    public final int getDefaultIndex() {
        return 2132018143;
    }

    @Override
    protected final OnActivityLaunchClick getListener() {
        // Returns null without the audio-output feature. Otherwise each call builds a new intent
        // and a listener that logs the settings launch.
        if (this.hasSoundSettings) {
            return new OnActivityLaunchClick(this.settingsLauncher, new Intent("android.settings.SOUND_SETTINGS"), this.eventLogger, WearEvent.QUICK_SETTINGS_LAUNCH_SOUND_SETTINGS);
        }
        return null;
    }

}
