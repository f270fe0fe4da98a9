/*
 * Adapts a TaskCompletionSource to the ResultHolder interface. setResult treats the delivered
 * object as a Status and passes it to TaskUtil.setResultOrApiException with a null value, which
 * completes the task from that status.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class ActivityRecognitionClient$TaskResultHolder implements BaseImplementation.ResultHolder {
    private final TaskCompletionSource completionSource;

    public ActivityRecognitionClient$TaskResultHolder(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder
    public final void setFailedResult(Status status) {
        throw null;
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder
    public final void setResult(Object result) {
        // The result must be a Status; any other type fails this cast.
        TaskUtil.setResultOrApiException((Status) result, null, this.completionSource);
    }
}
