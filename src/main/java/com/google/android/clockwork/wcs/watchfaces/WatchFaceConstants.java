/*
 * Holds the shared five-second watch face connection timeout.
 */
package com.google.android.clockwork.wcs.watchfaces;

import java.time.Duration;

public final class WatchFaceConstants {
    public static final Duration WATCHFACE_CONNECTION_TIMEOUT = Duration.ofSeconds(5);
}
