/*
 * Holds the services and state used for playback notifications: the power and notification system
 * services from the application context, a preference store, channel and client providers, and a
 * clock.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;

import java.util.concurrent.TimeUnit;
import com.google.common.base.Preconditions;

public final class PlaybackNotifier {
  public final Provider2 clientProvider;
  public final Provider2 channelProvider;
  public final PreferenceAccessor store;
  public long lastUpdateTime;
  public final PowerManager powerManager;
  public final Context context;
  public final Provider3 clock;
  public final NotificationManager notificationManager;
  /**
   * 20 seconds, that is 20000 milliseconds.
   */
  public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20);

  public PlaybackNotifier(
      Context appContext,
      PreferenceAccessor store,
      Provider2 channelProvider,
      Provider2 clientProvider,
      Provider3 clock) {
    this.store = store;
    this.channelProvider = channelProvider;
    this.context = appContext;
    this.powerManager = (PowerManager) appContext.getSystemService("power");
    this.notificationManager = (NotificationManager) appContext.getSystemService("notification");
    // Only clientProvider is null-checked; the other arguments are stored as given, and the system
    // services are looked up once here.
    Preconditions.checkNotNull(clientProvider);
    this.clientProvider = clientProvider;
    this.clock = clock;
  }
}
