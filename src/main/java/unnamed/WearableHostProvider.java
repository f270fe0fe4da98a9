/*
 * Provider that builds a new CloudSyncModule on each get call and wires its broadcast handling: a
 * type 1 WearableIntentReceiver for the GMS reconnect action and a type 0 one for package
 * replacement.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import javax.inject.Provider;

public final class WearableHostProvider implements Provider {

  public final Context context;

  public final boolean enabled;

  @Override
  public final Object get() {
      // Both the module and its WearableHelper get the application context, so no shorter-lived
      // context is held.
      CloudSyncModule cloudSyncModule = new CloudSyncModule(this.context.getApplicationContext(), new WearableHelper(this.context.getApplicationContext(), (char[]) null), HostComponents.featureStats, this.enabled);
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("com.google.android.clockwork.host.ACTION_GMS_RECONNECT");
      cloudSyncModule.receiverRegistry.registerListener(new WearableIntentReceiver(cloudSyncModule, 1), intentFilter);
      IntentFilter intentFilter2 = new IntentFilter();
      intentFilter2.addAction("android.intent.action.PACKAGE_REPLACED");
      // Package broadcasts carry a package: data URI, and an IntentFilter with no data scheme only
      // matches intents without data, so the type 0 receiver needs this scheme to fire.
      intentFilter2.addDataScheme("package");
      cloudSyncModule.receiverRegistry.registerListener(new WearableIntentReceiver(cloudSyncModule, 0), intentFilter2);
      return cloudSyncModule;
  }

  public WearableHostProvider(Context context, boolean isChinaVariant) {
      this.context = context;
      this.enabled = isChinaVariant;
  }
}
