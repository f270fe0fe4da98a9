// Stand-in for the Play services tasks library: maps a completed Task to the next value.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
