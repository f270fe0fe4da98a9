/*
 * Turns a Play services Task into a suspend call, resuming the coroutine from its completion
 * listener with a Result holding the value or a failure.
 */
package com.google.android.libraries.wear.common.communication.wearable.common

import com.google.android.gms.tasks.Task
import com.google.android.libraries.wear.common.result.Result
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Suspends until [task] completes and wraps its outcome in a [Result]. */
internal suspend fun <T> awaitTask(task: Task<T>): Result<T> =
    suspendCoroutine { continuation ->
        task.addOnCompleteListener { task ->
            val result = when {
                task.isSuccessful -> Result<T>(task.result)
                // Checked before else because a cancelled task is unsuccessful but carries no
                // exception for the !! below.
                task.isCanceled -> Result<T>(Result.createFailure(IllegalStateException("Task cancelled: $task")))
                else -> Result<T>(Result.createFailure(task.exception!!))
            }
            continuation.resume(result)
        }
    }
