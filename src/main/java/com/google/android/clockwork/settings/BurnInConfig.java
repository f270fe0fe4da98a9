package com.google.android.clockwork.settings;

/** Whether the screen's burn-in protection is on. */
public interface BurnInConfig {
    boolean isProtectionEnabled();
}
