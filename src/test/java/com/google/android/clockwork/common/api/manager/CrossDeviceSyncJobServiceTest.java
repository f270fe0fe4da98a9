/*
 * Starts the full application and checks the cross-device sync wiring in three stages: the daily
 * job is scheduled, a flag commit updates the one registered contract, and a run of that job
 * finishes. Each stage polls for work done on other threads. Every polling loop sleeps and then
 * idles the Robolectric main looper, so that work posted to the main thread gets to run.
 */
package com.google.android.clockwork.common.api.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import com.google.android.clockwork.TestJobParameters;
import com.google.android.clockwork.home.phenotype.registration.HomePhenotypeConfigChangeJobService;
import com.google.android.clockwork.wcs.application.WcsApplication;
import com.google.android.clockwork.wcs.media.ThirdPartyMediaControlsEnabler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLooper;

/**
 * Cross-device sync: the core services' start registers the third-party media controls
 * contract; a Phenotype commit applies its flag (off here), and the daily sync job runs through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = WcsApplication.class)
public final class CrossDeviceSyncJobServiceTest {
  @Test
  public void flagCommitAppliesTheRegisteredContractAndTheDailyJobRuns() throws Exception {
    WcsApplication application = (WcsApplication) RuntimeEnvironment.getApplication();
    JobScheduler scheduler = application.getSystemService(JobScheduler.class);
    // Polls for up to 400 rounds of 50 ms, about 20 s, until application start has put job 11 in
    // the scheduler.
    for (int i = 0; i < 400 && scheduler.getPendingJob(11) == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertNotNull(scheduler.getPendingJob(11));
    CrossDeviceSyncJobService service =
        Robolectric.buildService(CrossDeviceSyncJobService.class).create().get();
    CrossDeviceFeatureManager manager = service.crossDeviceFeatureManager;
    // Exactly one contract is registered, and its key is the third-party media controls enabler.
    assertEquals(1, manager.contracts.size());
    assertTrue(manager.contracts.keyAt(0) instanceof ThirdPartyMediaControlsEnabler);
    // Before any flag commit, featureEnabled holds 1.
    assertEquals(1, manager.contracts.valueAt(0).featureEnabled);

    // A flag update: the Phenotype commit job (6) notifies the flag listeners.
    HomePhenotypeConfigChangeJobService commitJob =
        Robolectric.buildService(HomePhenotypeConfigChangeJobService.class).create().get();
    // onStartJob returning true means the commit job keeps working after the call returns, so the
    // results below are polled for.
    assertTrue(commitJob.onStartJob(TestJobParameters.withId(6)));
    // The manager stores featureEnabled before its capability writes and capabilitiesEnabled after.
    for (int i = 0; i < 400 && manager.contracts.valueAt(0).capabilitiesEnabled == 1; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    // The loop waits on capabilitiesEnabled because the manager stores it last. Once it leaves 1,
    // featureEnabled is already set, and the two fields are expected to hold 3.
    assertEquals(3, manager.contracts.valueAt(0).featureEnabled);
    assertEquals(3, manager.contracts.valueAt(0).capabilitiesEnabled);

    // Job 11 is the daily sync job that the first loop waited to see scheduled.
    assertTrue(service.onStartJob(TestJobParameters.withId(11)));
    ShadowJobService job = shadowOf(service);
    // Polls until the service has called jobFinished, for up to about 20 s.
    for (int i = 0; i < 400 && !job.getIsJobFinished(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(job.getIsJobFinished());
  }
}
