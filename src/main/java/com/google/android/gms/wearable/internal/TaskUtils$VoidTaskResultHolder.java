/*
 * Turns the Status of a finished call into a Task<Void>. It completes the task with null on the
 * accepted codes and otherwise fails it with an ApiException that carries the status.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskUtils$VoidTaskResultHolder implements BaseImplementation.ResultHolder {
  final TaskCompletionSource<Void> completion;
  
  public TaskUtils$VoidTaskResultHolder(TaskCompletionSource<Void> completion) {
    this.completion = completion;
  }
  
  public final void setFailedResult(Status status) {
    throw null;
  }
  
  public final void setResult(Object result) {
    // Only a Status may be passed here; any other result throws ClassCastException.
    Status status = (Status)result;
    int statusCode = status.mStatusCode;
    // DUPLICATE_LISTENER counts as success
    if (statusCode == 0 || statusCode == 4001) {
      this.completion.setResult(null);
    } else {
      // For example, 4002 lands here, so the task fails.
      this.completion.setException(new ApiException(status));
    } 
  }
}
