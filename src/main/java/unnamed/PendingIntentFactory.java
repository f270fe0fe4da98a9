/*
 * Creates broadcast PendingIntents for the context the factory was built with; one instance is
 * shared through a SingletonProvider built from the constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Builds Pending Intents. */
public final class PendingIntentFactory {

  public static final SingletonProvider INSTANCE =
      new SingletonProvider(PendingIntentFactory::new, "PendingIntentFactory");

  public PendingIntentFactory(Context context) {
    this.context = context;
  }

  public final PendingIntent createBroadcast(Intent intent) {
    // Request code 0 is used for every intent.
    return PendingIntent.getBroadcast(context, 0, intent, 404750336);
  }

  public final Context context;
}
