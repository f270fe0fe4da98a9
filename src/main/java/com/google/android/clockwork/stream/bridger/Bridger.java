package com.google.android.clockwork.stream.bridger;

import com.google.android.clockwork.common.io.Dumpable;

/**
 * Bridgers synchronize information between mobile and wearable.
 */
public interface Bridger extends Dumpable {
    /**
     * Sets up this bridger before it syncs anything; state reporting comes through Dumpable.
     */
    void initialize();
}
