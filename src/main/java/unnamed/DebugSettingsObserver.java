/*
 * Keeps the debug receiver in step with the developer-settings switch. On each change it asks the
 * controller whether debugging is enabled. If it is, the observer creates the wake lock and
 * registers the receiver and the bus subscription, once per host. If it is not, the observer hands
 * off to the controller's unregisterReceiver.
 */
package unnamed;

import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Build;
import android.os.PowerManager;

/**
 * The observer that enables the {@link DebugSysUiReceiver} based on the developer settings. See
 * {@link android.provider.Settings.Global#DEVELOPMENT_SETTINGS_ENABLED}.
 */
final class DebugSettingsObserver extends ContentObserver {
  final DebugController controller;

  public DebugSettingsObserver(DebugController controller) {
    // A null handler makes onChange run on whichever thread dispatches the change.
    super(null);
    this.controller = controller;
  }

  @Override
  public void onChange(boolean selfChange) {
    DebugController controller = this.controller;
    if (controller.isEnabled()) {
      // The wake lock is created only once and is reused across later changes.
      if (controller.wakeLock == null) {
        controller.wakeLock = (controller.context).getSystemService(PowerManager.class).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "sysui:debug");
      }
      UiModeController uiModeController = controller.host;
      // With no host attached yet, nothing is registered; attachUiModeController triggers this
      // again once the host exists.
      if(uiModeController != null) {
        if(!controller.receiverRegistered) {
          LogUtil.info("DebugSysUiReceiver", "Registering Debug broadcast receiver.");
          // The required sender permission depends on the SDK level. Below P it is SET_DEBUG_APP.
          // On P it is SET_DEBUG_APP if the platform MR is below 2, otherwise the watch-face
          // privileged permission. On Q it is the watch-face privileged permission. On R it is the
          // wearable DEBUG_ACCESS permission, and above R it is android.wearable DEBUG_ACCESS.
          controller.receiverRegistrar.registerReceiver(
                  controller.receiver,
                  new IntentFilter("com.google.android.wearable.app.DEBUG_SYSUI"),
                  Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (Build.VERSION.SDK_INT == Build.VERSION_CODES.P ? ((FeatureManager) FeatureManager.LOG.getInstance(controller.context)).getPlatformMr() < 2 ? "android.permission.SET_DEBUG_APP" : "com.google.android.permission.SET_WATCH_FACE_PRIVILEGED" : "com.google.android.permission.SET_WATCH_FACE_PRIVILEGED") : "android.permission.SET_DEBUG_APP") : (Build.VERSION.SDK_INT == Build.VERSION_CODES.R ? "com.google.android.wearable.permission.DEBUG_ACCESS" : "android.wearable.permission.DEBUG_ACCESS")
          );
          controller.host.register(controller);
        }
        // Set even when already registered, so repeated enabled changes never register twice.
        controller.receiverRegistered = true;
        return;
      }
      return;
    }
    controller.unregisterReceiver();
  }
}
