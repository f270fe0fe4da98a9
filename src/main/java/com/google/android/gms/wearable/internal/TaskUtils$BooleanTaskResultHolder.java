/*
 * Turns the Status of a finished call into a Task<Boolean>. Status 0 completes it with true and
 * the code handled below with false. Any other code fails it with an ApiException that carries the
 * status.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskUtils$BooleanTaskResultHolder implements BaseImplementation.ResultHolder {
  final TaskCompletionSource<Boolean> completion;
  
  public TaskUtils$BooleanTaskResultHolder(TaskCompletionSource<Boolean> completion) {
    this.completion = completion;
  }
  
  public final void setFailedResult(Status status) {
    throw null;
  }
  
  public final void setResult(Object result) {
    // Only a Status may be passed here; any other result throws ClassCastException.
    Status status = (Status)result;
    int statusCode = status.mStatusCode;
    // 0 is the success code; for example, 4001 reaches the last branch and fails the task.
    if (statusCode == 0) {
      this.completion.setResult(Boolean.valueOf(true));
    } else if (statusCode == 4002) {
      // UNKNOWN_LISTENER resolves to false instead of an error
      this.completion.setResult(Boolean.valueOf(false));
    } else {
      this.completion.setException(new ApiException(status));
    } 
  }
}
