package com.google.android.clockwork.wcs.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;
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

/** The core services app starts: its executors are installed and its start-up marks are taken. */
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
  }
}
