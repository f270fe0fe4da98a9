/*
 * Builds an explicit intent for the battery stats service in the wearable settings package and
 * wraps the binder it returns in a Messenger. Callers then talk to the service by sending Message
 * objects.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

public final class BatteryStatsServiceClient extends ServiceBinder {
  public BatteryStatsServiceClient(Context context) {
    super(context);
  }

  @Override 
  protected final Intent createIntent() {
    return new Intent()
        .setClassName(
            "com.google.android.apps.wearable.settings",
            "com.google.android.clockwork.settings.BatteryStatsSettingsService");
  }

  @Override 
  public final Object wrapBinder(IBinder binder) {
    return new Messenger(binder);
  }
}
