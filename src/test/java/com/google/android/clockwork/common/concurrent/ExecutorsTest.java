/*
 * Checks the watch executors from the Executors singleton: which thread name and priority each
 * pool runs tasks at, that UI tasks run only when the main looper is idled, and that the ordered
 * background executor never runs two tasks at once.
 */
package com.google.android.clockwork.common.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Process;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
// The manifest names the launcher's Application, which these tests do not need.
@Config(application = android.app.Application.class)
public class ExecutorsTest {
  private IExecutors executors;

  @Before
  public void setUp() {
    // The watch executors have to be initialized before INSTANCE.get is called, and each test does
    // this again before it runs.
    Executors.initializeWatchExecutors();
    executors = Executors.INSTANCE.get();
  }

  /**
   * Submits a task that reports the thread it runs on as name@priority, for example "User@9". The
   * 10 s timeout makes a stuck executor fail the test instead of hanging it.
   */
  private static String threadAndPriority(ListeningExecutorService executor) throws Exception {
    return executor
        .submit(() -> Thread.currentThread().getName() + "@"
            + Process.getThreadPriority(Process.myTid()))
        .get(10, TimeUnit.SECONDS);
  }

  @Test
  public void userTasksRunOnUserThreadsAtUserPriority() throws Exception {
    assertEquals("User@9", threadAndPriority(executors.getUserExecutor()));
  }

  @Test
  public void backgroundTasksRunOnBackgroundThreadsAtBackgroundPriority() throws Exception {
    assertEquals("BG@10", threadAndPriority(executors.getBackgroundExecutor()));
    // The single-thread executor is created with the name "Test", but the test still expects the
    // thread name BG and priority 10.
    assertEquals("BG@10", threadAndPriority(executors.newSingleThreadBackgroundExecutor("Test")));
  }

  @Test
  public void uiTasksRunOnTheMainLooperOnlyWhenItRuns() {
    AtomicInteger ranOnMain = new AtomicInteger();
    ListenableFuture<?> future = executors.getUiExecutor().submit(() -> {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        ranOnMain.incrementAndGet();
      }
    });
    // The future is not done right after submit, because the task waits on the paused main looper
    // until the test idles it.
    assertFalse(future.isDone());
    ShadowLooper.idleMainLooper();
    assertTrue(future.isDone());
    assertEquals(1, ranOnMain.get());
  }

  @Test
  public void orderedBackgroundTasksRunOneAtATime() throws Exception {
    ListeningExecutorService ordered = executors.getOrderedBackgroundExecutor();
    CountDownLatch release = new CountDownLatch(1);
    AtomicInteger running = new AtomicInteger();
    AtomicInteger maxRunning = new AtomicInteger();
    Runnable task = () -> {
      // Each task counts itself as running and keeps the highest count seen, so any overlap
      // between the two tasks would raise maxRunning to 2.
      maxRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
      try {
        release.await(10, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      running.decrementAndGet();
    };
    ListenableFuture<?> first = ordered.submit(task);
    ListenableFuture<?> second = ordered.submit(task);
    // The first task is held on the latch for 200 ms, which gives the second task time to start if
    // the executor ran tasks in parallel.
    Thread.sleep(200);
    release.countDown();
    first.get(10, TimeUnit.SECONDS);
    second.get(10, TimeUnit.SECONDS);
    // A maximum of 1 means the second task started only after the first one had finished.
    assertEquals(1, maxRunning.get());
  }
}
