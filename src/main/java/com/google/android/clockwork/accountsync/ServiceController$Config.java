package com.google.android.clockwork.accountsync;

/**
 * Has no fields or methods; the controller only stores it.
 */
public final class ServiceController$Config {
}
