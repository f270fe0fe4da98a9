/*
 * Keeps the home preference media_controls_auto_launch in step with the platform in both
 * directions. Preference changes flow outward through onSharedPreferenceChanged. On API 30 (R) and
 * above they go to the auto_launch_media_controls system setting, and below that to the wearable
 * DataItem. Changes to the system setting flow back through the nested observer, which copies them
 * into the preference. The constructor creates the observer but registers neither it with the
 * content resolver nor this listener with the preferences, and without those registrations neither
 * direction runs.
 */
package com.google.android.clockwork.home.settings;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.common.base.Preconditions;

/**
 *               Whenever the setting "Auto launch media controls" is updated,
 *               listen to the changes and update the system setting on API 30+,
 *               or the DataItem on older releases.
 */
public final class AutoLaunchMediaControlsSettingListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  /**
   * Shared access point that builds the listener from a context through the factory lambda.
   */
  public static final LazyContextSupplier<AutoLaunchMediaControlsSettingListener> INSTANCE = new LazyContextSupplier
      (AutoLaunchMediaControlsSettingListener$$ExternalSyntheticLambda0.INSTANCE, "AutoLaunchMediaControls");

  public final SharedPreferences preferences;
  private final AutoLaunchMediaControlsDataItemWriter autoLaunchMediaControlsDataItemWriter;
  public final ContentResolver contentResolver;
  public final AutoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver mediaAutoLaunchSettingObserver;

  public AutoLaunchMediaControlsSettingListener(SharedPreferences sharedPreferences, AutoLaunchMediaControlsDataItemWriter autoLaunchMediaControlsDataItemWriter, ContentResolver contentResolver, IExecutors executors) {
    this.preferences = sharedPreferences;
    this.autoLaunchMediaControlsDataItemWriter = autoLaunchMediaControlsDataItemWriter;
    Preconditions.checkNotNull(contentResolver);
    this.contentResolver = contentResolver;
    // The observer runs its sync work on the user executor, while DataItem writes use the writer's
    // own background executor.
    this.mediaAutoLaunchSettingObserver = new AutoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver
        (this, executors.getUserExecutor());
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
    // Changes to any other key in the same preferences file are ignored. A null key is handled
    // too, since equals is called on the literal.
    if ("media_controls_auto_launch".equals(str)) {
      // Reads the stored preferences rather than the callback argument. A missing value defaults
      // to true, so an unset preference means auto-launch is on.
      boolean z = preferences.getBoolean("media_controls_auto_launch", true);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Writes only when the values differ. For example, preference true with the setting at 0
        // writes 1, while preference true with the setting at 1 writes nothing. This also means an
        // echo of a value just copied back by the observer causes no further write.
        if (z != (Settings.System.getInt(contentResolver, "auto_launch_media_controls", 0) == 1)) {
          Settings.System.putInt(contentResolver, "auto_launch_media_controls", z ? 1 : 0);
          return;
        }
        return;
      }
      // Below R, a DataItem write is queued on every change of the key, even if the value matches
      // what was last sent. It is the same runnable setAutoLaunch queues, built here directly.
      AutoLaunchMediaControlsDataItemWriter autoLaunchMediaControlsDataItemWriter = this.autoLaunchMediaControlsDataItemWriter;
      autoLaunchMediaControlsDataItemWriter.backgroundExecutor.execute(new
          WrappedCwRunnable("MediaCtrlsSettingWriter", new
          AutoLaunchMediaControlsDataItemWriter$$ExternalSyntheticLambda0
          (autoLaunchMediaControlsDataItemWriter, z)));
    }
  }
}
