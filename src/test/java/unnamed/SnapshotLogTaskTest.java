package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.android.clockwork.home.LauncherTestSupport;
import com.google.android.clockwork.home.concurrent.ExecutorLoggingJobService;
import com.google.android.clockwork.home.logging.snapshot.SnapshotLoggingJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * In the started launcher, the snapshot job's task builds and logs its snapshot, and the
 * executor logging job (on a debug build) logs every executor's tasks and finishes its job.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the launcher's process-wide state starts fresh, as in a new process.
@Config(sdk = 35, instrumentedPackages = "com.google.android.clockwork.home.starttest.snapshotlogtask")
public final class SnapshotLogTaskTest {
  @Test
  public void snapshotAndExecutorLoggingTasksRunToTheirEnd() throws InterruptedException {
    Application application = RuntimeEnvironment.getApplication();
    LauncherTestSupport.startLongLivedProcess(application);

    // The job runs its task off the main thread.
    SnapshotLoggingJobService snapshotJob =
        Robolectric.buildService(SnapshotLoggingJobService.class).create().get();
    Throwable[] failure = new Throwable[1];
    Thread worker = new Thread(() -> {
      try {
        new SnapshotLogTask(new SnapshotJobController(snapshotJob), application).run();
      } catch (Throwable e) {
        failure[0] = e;
      }
    });
    worker.start();
    worker.join();
    assertNull(failure[0]);

    ShadowBuild.setType("userdebug");
    ExecutorLoggingJobService executorJob =
        Robolectric.buildService(ExecutorLoggingJobService.class).create().get();
    new ExecutorLoggingTask(executorJob, ExecutorManager.flags.get(application), null).run();
    assertTrue(shadowOf(executorJob).getIsJobFinished());
  }
}
