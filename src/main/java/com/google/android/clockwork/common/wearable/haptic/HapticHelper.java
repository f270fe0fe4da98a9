/*
 * Empty class; each HapticPatternLoader creates one instance and keeps it.
 */
package com.google.android.clockwork.common.wearable.haptic;

public final class HapticHelper {}
