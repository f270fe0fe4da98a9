/*
 * Declares a class with no body, built from a given CoroutineDispatcher.
 */
package com.google.android.libraries.wear.common.coroutine

import kotlinx.coroutines.CoroutineDispatcher

internal class IoCoroutineDispatcher(dispatcher: CoroutineDispatcher)
