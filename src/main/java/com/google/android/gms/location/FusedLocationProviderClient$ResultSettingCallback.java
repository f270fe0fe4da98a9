/*
 * Base callback for location service requests that completes a TaskCompletionSource from the
 * status in each FusedLocationProviderResult, through TaskUtil.setResultOrApiException.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.location.internal.FusedLocationProviderResult;
import com.google.android.gms.location.internal.IFusedLocationProviderCallback$Stub;
import com.google.android.gms.tasks.TaskCompletionSource;

class FusedLocationProviderClient$ResultSettingCallback extends IFusedLocationProviderCallback$Stub {
    private final TaskCompletionSource completionSource;

    public FusedLocationProviderClient$ResultSettingCallback(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.location.internal.IFusedLocationProviderCallback
    public final void onFusedLocationProviderResult(FusedLocationProviderResult fusedLocationProviderResult) {
        // Final, so subclasses cannot change how the status completes the task.
        TaskUtil.setResultOrApiException(fusedLocationProviderResult.status, this.completionSource);
    }

    @Override // com.google.android.gms.location.internal.IFusedLocationProviderCallback
    public void onRequestRemoved() {
    }
}
