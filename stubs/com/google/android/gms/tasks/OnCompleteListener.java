// Stand-in for the Play services tasks library: told when a Task completes in any way.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
