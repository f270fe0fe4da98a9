package com.google.android.clockwork.common.concurrent;

/**
 * {@link Runnable} that can be named.
 */
public interface CwRunnable extends CwNamed, Runnable {}
