package com.google.android.libraries.wear.protogen.manager.local;

/** Data access object for settings. */
public interface SettingDao {}
