/*
 * Declares an empty final class with no members or behavior.
 */
package com.google.android.libraries.wear.common.coroutine.module;

public final class CoroutineModule {}
