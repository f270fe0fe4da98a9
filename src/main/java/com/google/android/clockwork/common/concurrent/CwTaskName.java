package com.google.android.clockwork.common.concurrent;

import com.google.common.base.Preconditions;

/** Name of a task; the executors print it through toString. */
public final class CwTaskName {
  private final String name;

  public CwTaskName(String name) {
    this.name = Preconditions.checkNotNull(name);
  }

  /** For tasks without a name of their own: the given label plus the task's class name. */
  public CwTaskName(String label, Class<?> taskClass) {
    this(label + "/" + taskClass.getName());
  }

  @Override
  public String toString() {
    return name;
  }
}
