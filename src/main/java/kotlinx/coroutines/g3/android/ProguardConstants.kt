package kotlinx.coroutines.g3.android

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** Main-thread dispatcher backed by an async handler on the main looper. */
public val MAIN_DISPATCHER: MainCoroutineDispatcher =
    Handler.createAsync(Looper.getMainLooper()).asCoroutineDispatcher()
