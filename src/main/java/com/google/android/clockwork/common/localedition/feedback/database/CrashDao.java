/*
 * Declares an empty interface that CrashDao_Impl implements; it has no query methods.
 */
package com.google.android.clockwork.common.localedition.feedback.database;

public interface CrashDao {}
