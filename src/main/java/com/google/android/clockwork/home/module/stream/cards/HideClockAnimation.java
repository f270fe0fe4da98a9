package com.google.android.clockwork.home.module.stream.cards;

/** The animation that hides the clock. */
public final class HideClockAnimation {}
