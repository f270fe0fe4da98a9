/*
 * Keeps the debug broadcast receiver registered only while debugging is allowed. Each onChange
 * recomputes isDebugEnabled and compares it with the registered flag: a false-to-true change
 * registers and a true-to-false change unregisters, so repeated notifications with an unchanged
 * state do nothing. The ReceiverProvider decides whether registration goes through
 * Context.registerReceiver with its required permission or through BroadcastRegistrar.
 */
package unnamed;

import javax.inject.Provider;

import android.content.Context;
import android.database.ContentObserver;
import android.provider.Settings;

/** Watches for changes in Development Settings. */
public final class DevelopmentSettingObserver extends ContentObserver {
  private final Context context;
  private boolean registered = false;
  private final Provider receiverProvider;
  private final BroadcastRegistrar receiverRegistry;

  public DevelopmentSettingObserver(
      Context context,
      Provider receiverProvider) {
    // With a null Handler, onChange is called on the thread that delivers the notification;
    // onChange is synchronized, so two concurrent calls cannot both see registered as false and
    // register twice.
    super(null);
    this.context = context;
    this.receiverRegistry = (BroadcastRegistrar) BroadcastRegistrar.INSTANCE.get(context);
    this.receiverProvider = receiverProvider;
  }

  private boolean isDebugEnabled() {
    // Debugging is allowed on non-user builds and emulators; otherwise any non-zero Development
    // Settings value counts, and a missing setting reads as 0.
    return !UserBuildCheck.IS_USER_BUILD
        || AnimatorResources.isEmulator()
        || 0 != Settings.Global.getInt(
        context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
  }

  @Override
  public synchronized void onChange(boolean selfChange) {
    boolean isEnabled = isDebugEnabled();
    if (isEnabled) {
      if (!registered) {
        LogUtil.info(
            "DevelopmentSettingObserver", "Registering Debug broadcast receiver.");
        ReceiverProvider provider =
            (ReceiverProvider) receiverProvider.get();
        if (provider.isContextRegistered()) {
          context.registerReceiver(
              provider.getReceiver(), provider.getIntentFilter(),
              provider.getRequiredPermission(), /*scheduler*/ null);
        } else {
          receiverRegistry.register(
              provider.getReceiver(), provider.getIntentFilter(),
              provider.getRequiredPermission());
        }
      }
    } else if (registered) {
      LogUtil.info(
          "DevelopmentSettingObserver", "Unregistering Debug broadcast receiver.");
      ReceiverProvider provider =
          (ReceiverProvider) receiverProvider.get();
      if (provider.isContextRegistered()) {
        context.unregisterReceiver(provider.getReceiver());
      } else {
        receiverRegistry.unregister(provider.getReceiver());
      }
    }

    registered = isEnabled;
  }
}
