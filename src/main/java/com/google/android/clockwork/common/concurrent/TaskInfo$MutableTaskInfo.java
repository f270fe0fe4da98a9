/*
 * Holds one task's timing and flags while it moves from queued to finished, and build copies them
 * into an immutable TaskInfo.
 */
package com.google.android.clockwork.common.concurrent;

import com.google.common.base.Preconditions;

public final class TaskInfo$MutableTaskInfo {
    public final String executorName;
    public final String taskName;
    public final long queuedUptimeMillis;
    public final long queuedCurrentTimeMillis;
    public volatile long executedUptimeMillis;
    public volatile long finishedUptimeMillis;
    public volatile boolean cancelled;
    /**
     * Neither slow nor queuedCurrentTimeMillis is copied by build.
     */
    public volatile boolean slow;

    public TaskInfo$MutableTaskInfo(String executorName, String taskName, long queuedUptimeMillis) {
        // -1 marks executed and finished times that have not been set yet.
        this.executedUptimeMillis = -1;
        this.finishedUptimeMillis = -1;
        this.executorName = (String) Preconditions.checkNotNull(executorName);
        this.taskName = (String) Preconditions.checkNotNull(taskName);
        this.queuedUptimeMillis = queuedUptimeMillis;
        // Wall-clock time is captured here next to the given uptime, so a queued moment can be
        // shown both ways.
        this.queuedCurrentTimeMillis = System.currentTimeMillis();
    }

    public final TaskInfo build() {
        // Read the volatile fields in reverse order of how they are set.
        boolean cancelled = this.cancelled;
        long finishedUptimeMillis = this.finishedUptimeMillis;
        long executedUptimeMillis = this.executedUptimeMillis;
        return new TaskInfo(
                this.executorName,
                this.taskName,
                this.queuedUptimeMillis,
                executedUptimeMillis,
                finishedUptimeMillis,
                cancelled);
    }
}
