/*
 * Immutable snapshot of a task's executor name, task name, queued, executed and finished uptimes
 * and cancel flag, with value equality and hashing over all six fields.
 */
package com.google.android.clockwork.common.concurrent;

import android.text.TextUtils;

public final class TaskInfo {
    private final String executorName;
    public final String taskName;
    public final long queuedUptimeMillis;
    public final long executedUptimeMillis;
    public final long finishedUptimeMillis;
    private final boolean cancelled;

    public TaskInfo(
            String executorName,
            String taskName,
            long queuedUptimeMillis,
            long executedUptimeMillis,
            long finishedUptimeMillis,
            boolean cancelled) {
        this.executorName = executorName;
        this.taskName = taskName;
        this.queuedUptimeMillis = queuedUptimeMillis;
        this.executedUptimeMillis = executedUptimeMillis;
        this.finishedUptimeMillis = finishedUptimeMillis;
        this.cancelled = cancelled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TaskInfo taskInfo = (TaskInfo) obj;
        // TextUtils.equals treats two nulls as equal, so names that are null on both sides still
        // match.
        if (this.queuedUptimeMillis != taskInfo.queuedUptimeMillis
                || this.executedUptimeMillis != taskInfo.executedUptimeMillis
                || this.finishedUptimeMillis != taskInfo.finishedUptimeMillis
                || this.cancelled != taskInfo.cancelled
                || !TextUtils.equals(this.executorName, taskInfo.executorName)
                || !TextUtils.equals(this.taskName, taskInfo.taskName)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier hash in which null names contribute 0, matching equals; each long is
     * folded to an int by XORing its high and low halves, as Long.hashCode does. For example 2^32
     * + 1 folds to (2^32 + 1) XOR 1, whose low 32 bits are 0.
     */
    public final int hashCode() {
        return ((((((((((this.executorName != null ? this.executorName.hashCode() : 0) * 31)
                                + (this.taskName != null ? this.taskName.hashCode() : 0))
                        * 31)
                                + ((int)
                                        (this.queuedUptimeMillis
                                                ^ (this.queuedUptimeMillis >>> 32))))
                        * 31)
                        + ((int)
                                (this.executedUptimeMillis ^ (this.executedUptimeMillis >>> 32))))
                * 31)
                + ((int)
                        (this.finishedUptimeMillis ^ (this.finishedUptimeMillis >>> 32))))
                * 31)
                + (this.cancelled ? 1 : 0);
    }
}
