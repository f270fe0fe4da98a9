package com.google.android.clockwork.common.calendar;

/**
 * Declares no members and holds no state.
 */
public final class AutoValue_Attendee_IA {}
