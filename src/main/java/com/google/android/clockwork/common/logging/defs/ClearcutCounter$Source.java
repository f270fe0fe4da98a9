/*
 * Names the device side a counter's measurements are reported from.
 */
package com.google.android.clockwork.common.logging.defs;

public enum ClearcutCounter$Source {
    WEARABLE,
    COMPANION,
    COMPANION_IOS
}
