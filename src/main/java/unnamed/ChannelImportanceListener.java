/*
 * Preference listener that turns a channel switch on or off by changing the channel's importance
 * and saving it through ContentProviderHelper for the given package.
 */
package unnamed;

import android.app.NotificationChannel;
import android.content.Context;

import androidx.preference.Preference;

public final class ChannelImportanceListener implements Preference.OnPreferenceChangeListener {
  public final NotificationChannel channel;
  public final ContentProviderHelper notificationSettings;
  public final Context context;
  public final String packageName;

  public ChannelImportanceListener(NotificationChannel notificationChannel,
      ContentProviderHelper manager, Context context, String pkg) {
    this.channel = notificationChannel;
    this.notificationSettings = manager;
    this.context = context;
    this.packageName = pkg;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    NotificationChannel notificationChannel = this.channel;
    ContentProviderHelper manager = this.notificationSettings;
    Context context = this.context;
    String pkg = this.packageName;
    // Only Boolean.TRUE gives importance 3 (NotificationManager.IMPORTANCE_DEFAULT); false, null
    // or any other value gives 0 (IMPORTANCE_NONE), which silences the channel.
    notificationChannel.setImportance(true != Boolean.TRUE.equals(newValue) ?
        0 : 3);
    manager.createChannel(context, notificationChannel, pkg);
    // Returning true lets the preference keep the new value even though the save result is not
    // checked.
    return true;
  }
}
