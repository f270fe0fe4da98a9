/*
 * Holds the SDK-version-keyed table of synthetic versions that the background task searches with
 * floorEntry.
 */
package com.google.android.clockwork.wcs.application.init;

import java.util.NavigableMap;

public final class SyntheticVersionNumber {
    public final NavigableMap versions;

    public SyntheticVersionNumber(NavigableMap versions) {
        this.versions = versions;
    }
}
