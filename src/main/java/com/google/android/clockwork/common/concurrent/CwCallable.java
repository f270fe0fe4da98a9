package com.google.android.clockwork.common.concurrent;

import java.util.concurrent.Callable;

/**
 * {@link Callable} that can be named.
 */
public interface CwCallable extends CwNamed, Callable {}
