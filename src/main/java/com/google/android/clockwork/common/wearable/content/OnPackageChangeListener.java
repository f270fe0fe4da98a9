package com.google.android.clockwork.common.wearable.content;

/** Listener for package state changes. */
public interface OnPackageChangeListener {
    /**
     * Receives the action string, the package it concerns and whether that package is enabled.
     */
    void onPackageChange(String action, String packageName, boolean enabled);
}
