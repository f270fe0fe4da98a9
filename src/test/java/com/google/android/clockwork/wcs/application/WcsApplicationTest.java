package com.google.android.clockwork.wcs.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.wcs.cloudsync.CloudSyncCapabilityRunnable;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.WatchDataLayer;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.WcsState;

/**
 * The core services app starts: its executors are installed, its start-up marks are taken, and it
 * publishes what it offers the phone (cloud sync, the Wi-Fi access point list) as capabilities a
 * lookup finds on the watch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = WcsApplication.class)
public final class WcsApplicationTest {
  @Test
  public void onCreateInstallsExecutorsAndTakesStartMarks() throws Exception {
    WcsApplication application = (WcsApplication) RuntimeEnvironment.getApplication();
    assertNotNull(application.generatedComponent());

    WcsState state = WcsState.instance;
    assertNotNull(state.initialSnapshot);
    assertNotNull(state.createSnapshot);
    // The first-task mark is posted to the main thread at creation.
    ShadowLooper.shadowMainLooper().idle();
    assertNotNull(state.firstMainThreadTaskSnapshot);

    ExecutorProvider executors = ExecutorManager.flags.get();
    Thread[] ranOn = new Thread[1];
    executors.getBackgroundExecutor().submit(() -> ranOn[0] = Thread.currentThread()).get(10, TimeUnit.SECONDS);
    assertEquals("BG", ranOn[0].getName());
    assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());

    // What the start publishes on the wearable service's binder, a lookup on the data layer's API
    // finds on the watch: the Wi-Fi access point list; cloud sync, which the start publishes past
    // the point where it stops here (README), from the runnable it runs.
    String watch = WatchDataLayer.get().getLocalNode().getId();
    assertTrue(publishes("wifi_ap_list_supported", watch));
    new CloudSyncCapabilityRunnable(
        GmsWrappers.INSTANCE.get(application).localCapabilitySetter).run();
    assertTrue(publishes("supports_cloudsync", watch));
  }

  /**
   * Whether a capability lookup names the node; the start runs on its background thread (and the
   * main thread), so the lookup is retried until it does.
   */
  private static boolean publishes(String capability, String nodeId)
      throws InterruptedException {
    for (int tries = 0; tries < 250; tries++) {
      ShadowLooper.idleMainLooper();
      if (WearableHost.INSTANCE.getOrNull(RuntimeEnvironment.getApplication()) == null) {
        Thread.sleep(20);
        continue;
      }
      CapabilityApi.GetCapabilityResult result = Wearable.CapabilityApi.getCapability(
          WearableHost.getSharedClient(), capability, CapabilityApi.FILTER_ALL).await();
      for (Node node : result.getCapability().getNodes()) {
        if (node.getId().equals(nodeId)) {
          return true;
        }
      }
      Thread.sleep(20);
    }
    return false;
  }
}
