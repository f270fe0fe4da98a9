// Stand-in for the Play services client library's TaskUtil: completes a task from a status.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskUtil {
    private TaskUtil() {}

    public static void setResultOrApiException(Status status, TaskCompletionSource<Void> completion) {
        setResultOrApiException(status, null, completion);
    }

    public static <T> void setResultOrApiException(Status status, T result, TaskCompletionSource<T> completion) {
        if (status.isSuccess()) {
            completion.setResult(result);
        } else {
            completion.setException(new ApiException(status));
        }
    }

    public static <T> boolean trySetResultOrApiException(Status status, T result, TaskCompletionSource<T> completion) {
        return status.isSuccess() ? completion.trySetResult(result) : completion.trySetException(new ApiException(status));
    }

    /**
     * Turns the outcome of an unregister call into a task without a value: a false outcome (no
     * listener was registered) fails it with an ApiException; a failed call fails it as well.
     */
    public static Continuation<Boolean, Void> toVoidTaskThatFailsOnFalse() {
        return task -> {
            if (!Boolean.TRUE.equals(task.getResult())) {
                throw new ApiException(new Status(CommonStatusCodes.ERROR, "No listener was registered"));
            }
            return null;
        };
    }
}
