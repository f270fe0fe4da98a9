package com.google.android.clockwork.home2.module.stream;

/** Animation to hide the clock. */
public final class HideClockAnimation {}
