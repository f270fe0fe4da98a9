package com.google.android.clockwork.wcs.externaltools;

/**
 * The watch face side of the debug surface; the debug receiver holds it lazily and reaches the
 * core services' controller through it.
 */
public interface WatchFaceSurfaceController {}
