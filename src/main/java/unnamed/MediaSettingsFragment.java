/*
 * Settings screen with one switch for the media controls auto-launch preference and a
 * non-selectable text row. The switch is seeded from SharedPreferences in onCreate and re-read in
 * onResume, and a change listener is registered only between onResume and onPause. onResume also
 * records one of two opening events depending on the extra_toggle_autolaunch_off extra, and when
 * that extra is true posts a delayed AutoLaunchSwitchReset on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.google.android.clockwork.common.wearable.preference.CwPreference;
import com.google.android.clockwork.common.wearable.preference.CwSwitchPreference;
import android.support.wearable.preference.WearablePreferenceActivity;

import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public final class MediaSettingsFragment extends HiltFragment {
    /**
     * One second, or 1000 ms: the delay before the reset task runs.
     */
    private static final long AUTO_LAUNCH_DELAY_MS = TimeUnit.SECONDS.toMillis(1);
    private SwitchPreference autoLaunchPreference;
    private Context context;
    public Provider eventLoggerProvider;
    private final Handler handler;
    private final SharedPreferences.OnSharedPreferenceChangeListener prefListener;
    public SharedPreferences prefs;
    private PreferenceManager screenProvider;

    public MediaSettingsFragment() {
        // The handler is bound to the main looper, so tasks posted to it run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.prefListener = new AutoLaunchPreferenceListener(this);
    }

    /**
     * Builds an intent that opens this fragment inside WearablePreferenceActivity with empty
     * arguments. FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity context, and CLEAR_TOP
     * drops activities above an existing instance.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, WearablePreferenceActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra(":android:show_fragment", MediaSettingsFragment.class.getName());
        intent.putExtra(":android:show_fragment_args", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public final void updateAutoLaunchSwitch() {
        this.autoLaunchPreference.setChecked(this.prefs.getBoolean("media_controls_auto_launch", MediaControlsPreferences.DEFAULT_AUTO_LAUNCH));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = getContext();
        this.screenProvider = getPreferenceManager();
        this.prefs = MediaControlsPreferences.getSharedPreferences(this.context);
        PreferenceScreen screen = this.screenProvider.createPreferenceScreen(this.context);
        CwSwitchPreference switchPreference = new CwSwitchPreference(this.context);
        // The checked state is read from media_controls_auto_launch and falls back to
        // DEFAULT_AUTO_LAUNCH when that preference is unset.
        switchPreference.setChecked(this.prefs.getBoolean("media_controls_auto_launch", MediaControlsPreferences.DEFAULT_AUTO_LAUNCH));
        switchPreference.setTitle(this.context.getResources().getString(2132017793));
        switchPreference.setKey("key_autolaunch_preference_switch");
        switchPreference.setOnPreferenceChangeListener(new PreferenceToggleListener(this, 1));
        this.autoLaunchPreference = switchPreference;
        screen.addPreference(switchPreference);
        Preference preference = new CwPreference(this.context);
        preference.setSelectable(false);
        preference.setTitle(this.context.getResources().getString(2132017792));
        screen.addPreference(preference);
        setPreferenceScreen(screen);
    }

    @Override
    public final void onPause() {
        this.prefs.unregisterOnSharedPreferenceChangeListener(this.prefListener);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The launching intent must carry extras, or getExtras returns null and this line throws.
        // createIntent always adds extras, so its intents meet this.
        if (getActivity().getIntent().getExtras().getBoolean("extra_toggle_autolaunch_off")) {
            this.handler.postDelayed(new AutoLaunchSwitchReset(this), AUTO_LAUNCH_DELAY_MS);
            ((TileWrapper) this.eventLoggerProvider.get()).addItem(WearMediaControlEvent.MEDIA_CONTROL_MEDIA_SETTINGS_OPENED_FROM_NOTIFICATION);
        } else {
            ((TileWrapper) this.eventLoggerProvider.get()).addItem(WearMediaControlEvent.MEDIA_CONTROL_MEDIA_SETTINGS_OPENED_FROM_LONG_PRESS);
        }
        // The listener is registered before the switch is refreshed, so a value changed while
        // paused is picked up and later changes reach the listener.
        this.prefs.registerOnSharedPreferenceChangeListener(this.prefListener);
        updateAutoLaunchSwitch();
    }
}
