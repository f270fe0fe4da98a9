/*
 * Shared event counter starting at 1000; isCustomEvent accepts values from 1000 up to the
 * counter's current value, inclusive.
 */
package com.google.android.clockwork.home.common.oobe;

import java.util.concurrent.atomic.AtomicInteger;

public final class OobeServiceEvents {
    public static final AtomicInteger nextEvent = new AtomicInteger(1000);

    public static boolean isCustomEvent(int event) {
        return event <= nextEvent.get() && event >= 1000;
    }
}
