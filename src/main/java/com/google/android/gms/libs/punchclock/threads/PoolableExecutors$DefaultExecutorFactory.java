/*
 * Declares an empty final class with no members.
 */
package com.google.android.gms.libs.punchclock.threads;

public final class PoolableExecutors$DefaultExecutorFactory {}
