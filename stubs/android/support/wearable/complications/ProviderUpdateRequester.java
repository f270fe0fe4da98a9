// Stand-in for the wearable support library's ProviderUpdateRequester (not served by any registry).
package android.support.wearable.complications;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Asks the complication system to fetch fresh data from a provider, by a broadcast to the
 * system's complication update receiver.
 */
public class ProviderUpdateRequester {
  public static final String ACTION_REQUEST_UPDATE = "android.support.wearable.complications.ACTION_REQUEST_UPDATE";
  public static final String ACTION_REQUEST_UPDATE_ALL = "android.support.wearable.complications.ACTION_REQUEST_UPDATE_ALL";
  public static final String EXTRA_PENDING_INTENT = "android.support.wearable.complications.EXTRA_PENDING_INTENT";
  public static final String EXTRA_PROVIDER_COMPONENT = "android.support.wearable.complications.EXTRA_PROVIDER_COMPONENT";
  public static final String EXTRA_COMPLICATION_IDS = "android.support.wearable.complications.EXTRA_COMPLICATION_IDS";
  private static final String UPDATE_REQUEST_RECEIVER_PACKAGE = "com.google.android.wearable.app";

  private final Context context;
  private final ComponentName providerComponent;

  public ProviderUpdateRequester(Context context, ComponentName providerComponent) {
    this.context = context;
    this.providerComponent = providerComponent;
  }

  public void requestUpdateAll() {
    send(new Intent(ACTION_REQUEST_UPDATE_ALL));
  }

  public void requestUpdate(int... complicationIds) {
    Intent intent = new Intent(ACTION_REQUEST_UPDATE);
    intent.putExtra(EXTRA_COMPLICATION_IDS, complicationIds);
    send(intent);
  }

  private void send(Intent intent) {
    intent.setPackage(UPDATE_REQUEST_RECEIVER_PACKAGE);
    intent.putExtra(EXTRA_PROVIDER_COMPONENT, providerComponent);
    // The pending intent identifies the calling app to the receiver.
    intent.putExtra(
        EXTRA_PENDING_INTENT,
        PendingIntent.getActivity(context, 0, new Intent(""), PendingIntent.FLAG_IMMUTABLE));
    context.sendBroadcast(intent);
  }
}
