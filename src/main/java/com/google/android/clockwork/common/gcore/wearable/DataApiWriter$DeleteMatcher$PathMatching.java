/*
 * How a delete matcher compares its path: as an exact path or as a prefix.
 */
package com.google.android.clockwork.common.gcore.wearable;

public enum DataApiWriter$DeleteMatcher$PathMatching {
    EXACT,
    PREFIX
}
