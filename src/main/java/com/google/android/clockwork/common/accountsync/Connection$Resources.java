package com.google.android.clockwork.common.accountsync;

/**
 * Context interface to factories which build concrete implementations of an
 * {@link com.google.android.clockwork.common.accountsync.Connection}.
 */
public interface Connection$Resources {}
