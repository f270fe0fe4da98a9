package com.google.android.gms.tasks;

import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {
    private boolean zzcwb = false;
    public Map zzcwd = new HashMap();
    public ArrayList zzcwf = new ArrayList();
    private boolean zzcwc = false;

    /**
     * Waits for the task without a time limit; otherwise as the timed form.
     */
    public static Object await(Task task) throws ExecutionException, InterruptedException {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        Preconditions.checkNotNull((Object) task, "Task must not be null");
        if (task.isComplete()) {
            return zzb(task);
        }
        CountDownLatch done = new CountDownLatch(1);
        task.addOnSuccessListener(TaskExecutors.DIRECT, result -> done.countDown());
        task.addOnFailureListener(TaskExecutors.DIRECT, e -> done.countDown());
        done.await();
        return zzb(task);
    }

    /**
     * Wait for task until completion and permit interruption. This method is not
     * permitted on the app's main thread.
     *
     * @param task    task to block on.
     * @param timeout maximum amount of time to wait
     * @param unit    time unit for the timeout.
     * @return task result.
     * @throws InterruptedException if interrupted.
     * @throws ExecutionException   if the task fails.
     * @throws TimeoutException     if the task doesn't complete in the specified timeout.
     */
    public static Object await(Task task, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // Checked first, so even an already-completed task is refused on the main thread.
        boolean onMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (onMainThread) {
            throw new IllegalStateException("Must not be called on the main application thread");
        } else {
            Preconditions.checkNotNull((Object) task, "Task must not be null");
            Preconditions.checkNotNull((Object) unit, "TimeUnit must not be null");
            // A finished task returns at once without registering listeners.
            if (task.isComplete()) {
                return zzb(task);
            } else {
                CountDownLatch done = new CountDownLatch(1);
                task.addOnSuccessListener(TaskExecutors.DIRECT, result -> done.countDown());
                // The failure listener ends the wait too, so it also ends when the task fails.
                task.addOnFailureListener(TaskExecutors.DIRECT, e -> done.countDown());
                if (done.await(timeout, unit)) {
                    return zzb(task);
                } else {
                    // The task keeps running after this; only the wait gives up.
                    throw new TimeoutException("Timed out waiting for Task");
                }
            }
        }
    }

    /**
     * Stores a key/value pair; neither may be null.
     */
    public final Tasks addExtraParameters$5166KOBMC4NMOOBECSNL6T3ID5N6EEQCD9GNCO9FDHGMSPPFADQ74QBECSTIIJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UPRDECNN6RB1E9Q68PBMD5HMABR469I2UGJFDTQ76T3IC5O46RRECPKMETBIC5Q6IRREECI48QBICLHN8GJLD5M68PBI7C______0(String key, String value) {
        // A repeated key replaces the earlier value; returning this allows chained calls.
        zzcwd.put(
                Preconditions.checkNotNull(key), Preconditions.checkNotNull(value));
        return this;
    }

    /** A task that has already succeeded with the result. */
    public static <T> Task<T> forResult(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

    private static Object zzb(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        } else {
            // The task's own exception becomes the cause, so callers can unwrap it.
            throw new ExecutionException(task.getException());
        }
    }

}
