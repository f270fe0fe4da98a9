/*
 * Declares an empty class with no fields or methods.
 */
package com.google.android.clockwork.wcs.modesync;

public final class ModeSyncController {}
