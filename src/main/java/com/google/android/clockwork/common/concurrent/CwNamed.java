package com.google.android.clockwork.common.concurrent;

/** A task that carries a name, shown in executor dumps and logs. */
public interface CwNamed {
  CwTaskName getName();
}
