package com.google.android.clockwork.common.concurrent;

/**
 * A task that carries a name of its own, used when its executions are recorded and dumped.
 */
public interface CwNamed {
    CwTaskName getName();
}
