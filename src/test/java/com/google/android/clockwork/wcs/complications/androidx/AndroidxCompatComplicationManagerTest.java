/*
 * Checks that switching the AndroidX manager to a stored favorite makes that favorite's saved
 * slots the active ones. A config for slot 1 of FACE under favorite 4 is written straight into the
 * store on the manager's executor. Jobs from that write and from the application start are then
 * cancelled. The activation is queued on the same executor and drained. Afterwards the controller
 * must hold the favorite as the active face with one active config, and exactly one pending update
 * job must name the provider. Provider install, draining and job filtering come from
 * UpdateRequestReceiverTest.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import static com.google.android.clockwork.wcs.complications.UpdateRequestReceiverTest.PROVIDER;
import static com.google.android.clockwork.wcs.complications.UpdateRequestReceiverTest.drain;
import static com.google.android.clockwork.wcs.complications.UpdateRequestReceiverTest.installProvider;
import static com.google.android.clockwork.wcs.complications.UpdateRequestReceiverTest.updateJobs;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC;
import com.google.android.clockwork.wcs.application.WcsApplication;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The AndroidX engine switches to a watch face favorite: the favorite's stored complication
 * configs become the active ones and each slot with a provider is activated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WcsApplication.class)
public final class AndroidxCompatComplicationManagerTest {
  private static final ComponentName FACE =
      new ComponentName("com.example.face", "com.example.face.Face");
  /**
   * The stored config and the activated AndroidxWatchFaceId use the same face and this id, so the
   * activation can find what was stored.
   */
  private static final int FAVORITE_ID = 4;

  @Test
  public void activatingAFavoriteActivatesItsStoredComplications() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    installProvider(app);
    AndroidxCompatComplicationManager manager =
        ((DaggerWcsApplication_HiltComponents_SingletonC)
                ((WcsApplication) app).generatedComponent())
            .androidxCompatComplicationManager();
    // The favorite's slot 1 was set to the provider earlier and is stored.
    manager.execute(
        new WrappedCwRunnable(
            "store",
            () ->
                ((DefaultComplicationStore) manager.controller.store)
                    .setComplicationConfigForFavorite(FACE, FAVORITE_ID, 1, PROVIDER, 3, true)));
    drain(manager);
    JobScheduler jobs = app.getSystemService(JobScheduler.class);
    // Cancelling here makes any update job found later come from the activation alone.
    jobs.cancelAll();

    // As the AndroidX engine hands the switch to the manager's executor.
    AndroidxWatchFaceId favorite = AndroidxWatchFaceId.create(FACE, FAVORITE_ID);
    // Activation is queued on the manager's executor like the store write, so it runs after that
    // write, and the drain that follows waits for its result.
    manager.execute(
        new WrappedCwRunnable(
            "activate", () -> manager.activateComplicationsForAndroidxWatchFace(favorite)));
    drain(manager);

    assertEquals(favorite, manager.controller.activeWatchFaceId);
    // One entry, because only slot 1 was stored for the favorite.
    assertEquals(1, manager.controller.activeConfigsBySlotId.size());
    List<JobInfo> pending = updateJobs(jobs);
    assertEquals(1, pending.size());
    assertEquals(
        PROVIDER.flattenToString(),
        pending.get(0).getExtras().getString("extra_provider_component"));
  }
}
