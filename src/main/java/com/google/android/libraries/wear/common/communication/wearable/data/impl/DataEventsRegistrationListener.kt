/*
 * Completion callback for adding a data listener that only logs, writing a warning under the
 * LiveListenerData tag when the task did not succeed and WARN logging is enabled for it.
 */
package com.google.android.libraries.wear.common.communication.wearable.data.impl

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** An [OnCompleteListener] that logs when adding a listener for [path] fails. */
internal class DataEventsRegistrationListener(private val path: String) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful && Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, "Unable to add listener for path $path")
        }
    }
    companion object {
        const val TAG = "LiveListenerData"
    }
}
