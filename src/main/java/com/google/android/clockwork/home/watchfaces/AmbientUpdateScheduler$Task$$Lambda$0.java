/*
 * Handler callback for a scheduled task: it calls updateTask(true), so the work runs without
 * rechecking the task's next update time.
 */
package com.google.android.clockwork.home.watchfaces;

final class AmbientUpdateScheduler$Task$$Lambda$0 implements Runnable {
  private final AmbientUpdateScheduler$Task task;

  public final void run() {
    this.task.updateTask(true);
  }

  AmbientUpdateScheduler$Task$$Lambda$0(AmbientUpdateScheduler$Task task) {
    this.task = task;
  }
}
