package com.google.android.gms.tasks;

import android.os.Looper;

import com.google.android.gms.clearcut.ClearcutLogger$TimeZoneOffsetProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {
    private boolean zzcwb = false;
    public Map zzcwd = new HashMap();
    public ArrayList zzcwf = new ArrayList();
    private boolean zzcwc = false;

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
            ClearcutLogger$TimeZoneOffsetProvider.zzb((Object) task, "Task must not be null");
            ClearcutLogger$TimeZoneOffsetProvider.zzb((Object) unit, "TimeUnit must not be null");
            // A finished task returns at once without registering listeners.
            if (task.isComplete()) {
                return zzb(task);
            } else {
                OnSuccessListener listener = new OnSuccessListener();
                task.addOnSuccessListener(TaskExecutors.zzcJb, listener);
                // The same listener is registered for failure too, so the wait also ends when the
                // task fails.
                task.addOnFailureListener$5166KOBMC4NNAT39DGNM6RRECDQN4SJ5DPQ2UHBOCLHNAT3FE8TKOORFDKNMERRFCTM6ABR1DPI74RR9CGNMERBJ5TQ62SRBECNKURI6C5KMOTBICL66ISRKCLN6ASHR55666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFEHGN6QRJ5TA62SRB7C______0(TaskExecutors.zzcJb, listener);
                if (listener.zzue.await(timeout, unit)) {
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
                ClearcutLogger$TimeZoneOffsetProvider.zzA(key), ClearcutLogger$TimeZoneOffsetProvider.zzA(value));
        return this;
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
