/*
 * Receives the finished Task when onComplete is called on it.
 */
package com.google.android.clockwork.common.setup.common;

public interface Task$TaskCompletionCallback {
    void onComplete(Task task);
}
