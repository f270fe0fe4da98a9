// Stand-in for the Play services tasks library's TaskCompletionSource: the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> mTask = new TaskImpl<>();

    public TaskCompletionSource() {}

    public Task<TResult> getTask() {
        return mTask;
    }

    public void setResult(TResult result) {
        mTask.setResult(result);
    }

    public boolean trySetResult(TResult result) {
        return mTask.trySetResult(result);
    }

    public void setException(Exception e) {
        mTask.setException(e);
    }

    public boolean trySetException(Exception e) {
        return mTask.trySetException(e);
    }
}
