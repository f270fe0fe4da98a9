package com.google.android.clockwork.home.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.clockwork.home.LauncherTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ConsentLoggingPolicy;
import unnamed.ConsentState;

/**
 * The reporting consent sync job fetches the consent; with no phone or Play services the
 * fetch gives UNKNOWN, so the job settles the logging policy on the default (declined) consent and
 * finishes without asking to be rescheduled.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (Robolectric keys sandboxes by their instrumentation): the test starts the
// long-lived process, which initializes the wearable host the job's syncer takes.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.reportingconsentsyncjobservice")
public final class ReportingConsentSyncJobServiceTest {
  @Test
  public void unknownConsentSettlesOnDeclinedAndFinishes() throws Exception {
    LauncherTestSupport.startLongLivedProcess(RuntimeEnvironment.getApplication());
    ReportingConsentSyncJobService service =
        Robolectric.buildService(ReportingConsentSyncJobService.class).create().get();
    ShadowJobService job = Shadows.shadowOf(service);

    assertTrue(service.onStartJob(null));
    for (int i = 0; i < 100 && !job.getIsJobFinished(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }

    assertTrue(job.getIsJobFinished());
    assertFalse(job.getIsRescheduleNeeded());
    ConsentLoggingPolicy policy =
        (ConsentLoggingPolicy) ConsentLoggingPolicy.EMPTY_SENTINEL.getOrThrow(service);
    assertEquals(ConsentState.DECLINED, policy.consentState.get());
  }
}
