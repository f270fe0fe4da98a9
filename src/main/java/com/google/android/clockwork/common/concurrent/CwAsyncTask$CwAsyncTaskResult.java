/*
 * Carries the finished task and its result from the worker thread to the main-thread handler.
 */
package com.google.android.clockwork.common.concurrent;

final class CwAsyncTask$CwAsyncTaskResult {

  public final CwAsyncTask task;
  public final Object[] data;

  CwAsyncTask$CwAsyncTaskResult(CwAsyncTask task, Object... data) {
    this.task = task;
    this.data = data;
  }
}
