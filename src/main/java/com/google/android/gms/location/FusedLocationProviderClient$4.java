/*
 * Service callback for removing location updates that completes a Boolean task from the returned
 * status. A null status fails the task with an ApiException built on status code 8 and a fixed
 * message. Status code 0 sets the result to true. Any other code fails the task with the exception
 * ApiExceptionUtil derives from that status.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.location.internal.FusedLocationProviderResult;
import com.google.android.gms.location.internal.IFusedLocationProviderCallback$Stub;
import com.google.android.gms.tasks.TaskCompletionSource;

final class FusedLocationProviderClient$4 extends IFusedLocationProviderCallback$Stub {
    final TaskCompletionSource val$completionSource;

    public FusedLocationProviderClient$4(TaskCompletionSource taskCompletionSource) {
        this.val$completionSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.location.internal.IFusedLocationProviderCallback
    public final void onFusedLocationProviderResult(FusedLocationProviderResult fusedLocationProviderResult) {
        Status status = fusedLocationProviderResult.status;
        if (status == null) {
            this.val$completionSource.trySetException(new ApiException(new Status(8, "Got null status from location service")));
        } else if (status.mStatusCode == 0) {
            // Unlike the trySetException calls, setResult throws if the task is already complete.
            this.val$completionSource.setResult(true);
        } else {
            this.val$completionSource.trySetException(ApiExceptionUtil.fromStatus(status));
        }
    }

    @Override // com.google.android.gms.location.internal.IFusedLocationProviderCallback
    public final void onRequestRemoved() {
    }
}
