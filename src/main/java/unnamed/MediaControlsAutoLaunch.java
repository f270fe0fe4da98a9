/*
 * Gates a media-settings notification behind a first-launch window. The constructor stores the
 * first launch time in "media_controls_prefs", and keeps the PlaybackNotifier only if that time is
 * less than 30 days old and auto-launch is enabled; otherwise both actions do nothing.
 * onSecondaryAction stamps lastUpdateTime once while the device is interactive. onPrimaryAction
 * counts the calls that fall within the notifier's timeout of that stamp and posts the
 * notification on one of them.
 */
package unnamed;

import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.common.time.DefaultClock;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

public final class MediaControlsAutoLaunch implements MediaActionListener {
  /**
   * 30 days in milliseconds, 2,592,000,000.
   */
  private static final long autoLaunchWindow = TimeUnit.DAYS.toMillis(30L);
  private PlaybackNotifier autoLaunchController;

  public MediaControlsAutoLaunch(Activity activity, PlaybackNotifier controller) {
    SharedPreferences sharedPreferences = SharedPreferencesLoader.getStrictPreferences(activity.getApplicationContext(), "media_controls_prefs");
    Objects.requireNonNull(sharedPreferences);
    SharedPreferencesGetter getter = new SharedPreferencesGetter(sharedPreferences, 2);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    Objects.requireNonNull(editor);
    SharedPreferencesPutter putter = new SharedPreferencesPutter(editor, 2);
    Long defaultValue = 0L;
    PreferenceAccessor preference = new Preference2("media_controls_first_launched", getter, putter, defaultValue);
    ElapsedTimes elapsedTimes = (ElapsedTimes) DefaultClock.INSTANCE.get(activity);
    long j = 0;
    // 0 means nothing was stored, so the first construction records the current time and later
    // ones measure from it.
    if (((Long) preference.get()).longValue() == j) {
      preference.set(Long.valueOf(elapsedTimes.getCreatedAt()));
    }
    // Example: if the first launch is stored on day 0, a construction on day 29 keeps the notifier
    // and one on day 30 leaves it null. A missing auto-launch preference counts as true.
    if (elapsedTimes.getCreatedAt() - ((Long) preference.get()).longValue() < autoLaunchWindow && MediaControlsPreferences.getPreferences(activity.getApplicationContext()).getBoolean("media_controls_auto_launch", true)) {
      autoLaunchController = controller;
    }
  }

  @Override
  public final void onPrimaryAction() {
    if (autoLaunchController != null) {
      PlaybackNotifier phoneMediaNotificationController = autoLaunchController;
      // Only calls within TIMEOUT_MILLIS of lastUpdateTime are counted.
      boolean ok = ((ElapsedTimes) phoneMediaNotificationController.channelProvider.get()).getCreatedAt() - phoneMediaNotificationController.lastUpdateTime < PlaybackNotifier.TIMEOUT_MILLIS;
      if (!ok) {
        return;
      }
      int intValue = (Integer) phoneMediaNotificationController.store.get();
      // The stored counter climbs 0 to 4 and stops there. The notification is built only when the
      // counter reads 3 and the notifier's clock value is false, which is the fourth counted call.
      if (intValue < 4) {
        if (intValue == 3 && !((Boolean) phoneMediaNotificationController.clock.get()).booleanValue()) {
          NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(phoneMediaNotificationController.context, "DEFAULT_CHANNEL_ID");
          notificationBuilder.setContentTitle(phoneMediaNotificationController.context.getResources().getString(R.string.phone_media_ntfcn_enable_title));
          // SDK levels below 26 use a different body text.
          notificationBuilder.setContentText(phoneMediaNotificationController.context.getResources().getText(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? R.string.phone_media_ntfcn_enable_text_preo : R.string.phone_media_ntfcn_enable_text));
          notificationBuilder.setSmallIcon(R.drawable.ic_phone_media_ctrl_ntfcn);
          String string = phoneMediaNotificationController.context.getResources().getString(R.string.phone_media_ntfcn_no_thanks_label);
          PendingIntentFactory pendingIntentFactory = (PendingIntentFactory) PendingIntentFactory.INSTANCE.get(phoneMediaNotificationController.context);
          Intent intent = MediaSettingsFragment.createIntent(phoneMediaNotificationController.context);
          intent.putExtra("extra_toggle_autolaunch_off", true);
          // The action opens the media settings screen with extra_toggle_autolaunch_off set to
          // true.
          notificationBuilder.addAction(R.drawable.ic_settings_nolabel_m24dp, string, PendingIntent.getActivity(pendingIntentFactory.context, 0, intent, 0));
          notificationBuilder.setAutoCancel(true);
          // Posted under a fixed tag and id 0, so a later post replaces it. Auto-cancel removes it
          // when tapped, and the posting is then logged as an event.
          phoneMediaNotificationController.notificationManager.notify("autolaunch_media_control_tag", 0, notificationBuilder.build());
          ((TileWrapper) phoneMediaNotificationController.clientProvider.get()).addItem(WearMediaControlEvent.MEDIA_CONTROL_MEDIA_SETTINGS_NOTIFICATION_POSTED);
        }
        phoneMediaNotificationController.store.set(intValue + 1);
      }
    }
  }

  @Override
  public final void onSecondaryAction() {
    if (autoLaunchController != null) {
      PlaybackNotifier phoneMediaNotificationController = autoLaunchController;
      // Only the first interactive call sets lastUpdateTime. Once it is non-zero, this method
      // never changes it.
      if (phoneMediaNotificationController.lastUpdateTime == 0 && phoneMediaNotificationController.powerManager.isInteractive()) {
        phoneMediaNotificationController.lastUpdateTime = ((ElapsedTimes) phoneMediaNotificationController.channelProvider.get()).getCreatedAt();
      }
    }
  }
}
