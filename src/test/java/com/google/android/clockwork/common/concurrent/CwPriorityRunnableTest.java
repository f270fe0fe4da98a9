/*
 * Runs CwPriorityRunnable with priority 10 under a lax strict-mode policy and checks three
 * behaviours. On a worker thread the task sees priority 10, and after a failing task the thread's
 * priority and name are back to what they were. On the main thread the runnable throws without
 * running its task. A task with no name is named after its class.
 */
package com.google.android.clockwork.common.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
// The manifest names the launcher's Application, which these tests do not need.
@Config(application = android.app.Application.class)
public class CwPriorityRunnableTest {
  @Test
  public void runsAtItsPriorityAndRestoresThreadOnABackgroundThread() throws Exception {
    AtomicInteger seenPriority = new AtomicInteger();
    AtomicReference<Throwable> failure = new AtomicReference<>();
    AtomicInteger priorityAfter = new AtomicInteger();
    AtomicReference<String> nameAfter = new AtomicReference<>();
    // A plain thread stands in for a pool thread. Its name and its priority of 0 are set first, so
    // the test can check later that both were restored.
    Thread thread = new Thread(() -> {
      Thread.currentThread().setName("pool");
      Process.setThreadPriority(0);
      // The task records the priority it sees, renames the thread and then throws, so the restore
      // must also happen on the exception path.
      CwPriorityRunnable runnable = new CwPriorityRunnable(() -> {
        seenPriority.set(Process.getThreadPriority(Process.myTid()));
        Thread.currentThread().setName("renamed by task");
        throw new IllegalStateException("task failed");
      }, 10, CwStrictMode.LAX_POLICY);
      try {
        // The task's exception is caught here and kept, showing that run passes it on to the
        // caller.
        runnable.run();
      } catch (Throwable t) {
        failure.set(t);
      }
      // These values are read after run has ended by throwing, which proves the restore happens
      // even when the task fails.
      priorityAfter.set(Process.getThreadPriority(Process.myTid()));
      nameAfter.set(Thread.currentThread().getName());
    });
    thread.start();
    // The join makes the values the worker wrote visible to the assertions below.
    thread.join();
    assertEquals(10, seenPriority.get());
    assertEquals("task failed", failure.get().getMessage());
    assertEquals(0, priorityAfter.get());
    assertEquals("pool", nameAfter.get());
  }

  @Test
  public void refusesToRunOnTheMainThread() {
    AtomicInteger runs = new AtomicInteger();
    CwPriorityRunnable runnable =
        new CwPriorityRunnable(runs::incrementAndGet, 10, CwStrictMode.LAX_POLICY);
    // Test methods run on Robolectric's main thread, so run is refused there with
    // IllegalStateException, and the counter below shows the task never ran.
    assertThrows(IllegalStateException.class, runnable::run);
    assertEquals(0, runs.get());
  }

  @Test
  public void namesUnnamedTasksAfterTheirClass() {
    Runnable task = () -> {};
    CwPriorityRunnable runnable = new CwPriorityRunnable(task, 10, CwStrictMode.LAX_POLICY);
    // The expected name is the fixed prefix, a slash, and the lambda's runtime class name.
    assertEquals("CwPriorityRunnable/" + task.getClass().getName(), runnable.getName().toString());
  }
}
