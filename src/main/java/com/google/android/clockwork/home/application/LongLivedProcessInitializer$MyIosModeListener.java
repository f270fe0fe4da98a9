/*
 * Handles the moment the connected phone's platform becomes known. For an iOS phone it builds a
 * ClockworkHomeProxy, hooks it into the wearable host's message and connected-node listeners,
 * starts it, registers it for dumps and broadcasts a proxy configuration request. In every case it
 * then hands the mode to the initializer, at once or by stashing it until a StreamManager exists.
 */
package com.google.android.clockwork.home.application;

import android.content.Intent;
import android.os.Message;
import android.os.Trace;

import com.google.android.clockwork.home.cloudsync.ConnectionSetupHelper$IosModeListener;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.proxy.ClockworkHomeProxy;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.proxy.ClockworkProxy;

final class LongLivedProcessInitializer$MyIosModeListener implements ConnectionSetupHelper$IosModeListener {
  private final LongLivedProcessInitializer processInitializer;

  LongLivedProcessInitializer$MyIosModeListener(LongLivedProcessInitializer processInitializer) {
    this.processInitializer = processInitializer;
  }

  @Override
  public void onIosModeKnown(boolean isIosMode) {
    if (isIosMode) {
      // The section closes at the end of the iOS branch, so proxy creation through the broadcast
      // is traced as one unit.
      Trace.beginSection("ClockworkProxy");
      ClockworkProxy proxy = new ClockworkHomeProxy(processInitializer.context);
      WearableHost bridge = WearableHost.getInstance(processInitializer.context);

      bridge.addMessageListenerForFeature("clockwork_proxy", proxy);
      WearableHost.addConnectedNodesListener(proxy);

      Message.obtain(proxy.handler, 3).sendToTarget();

      // Dump proxy.
      WifiSettingsListenerV2$CapabilityApiSetter.addDumpable("ClockworkProxy", proxy);

      processInitializer.context.sendBroadcast(
          new Intent("com.google.android.clockwork.settings.CONFIGURE_PROXY"));
      Trace.endSection();
    }
    FeatureFlags flags = FeatureFlags.INSTANCE.get(processInitializer.context);
    flags.isPhenotypeUpdateAppPropsEnabled();

    // With a StreamManager present the media and iOS components are wired now; otherwise the mode
    // waits in isIosMode, which stays null until this branch runs.
    if (processInitializer.streamManager != null) {
      processInitializer.onIosModeAndStreamClientReady(isIosMode, processInitializer.streamManager);
    } else {
      // Stash the iosMode until the StreamManager is available.
      processInitializer.isIosMode = isIosMode;
    }
  }
}
