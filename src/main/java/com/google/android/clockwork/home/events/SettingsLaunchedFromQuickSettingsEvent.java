package com.google.android.clockwork.home.events;

/**
 * Settings was launched from the quick settings drawer.
 */
public final class SettingsLaunchedFromQuickSettingsEvent {}
