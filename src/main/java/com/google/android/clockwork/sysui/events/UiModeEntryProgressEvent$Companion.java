package com.google.android.clockwork.sysui.events;

/**
 * Declares no fields or methods and holds no state.
 */
public final class UiModeEntryProgressEvent$Companion {}
