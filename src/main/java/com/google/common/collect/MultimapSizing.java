/*
 * Bundles a key sizing with an expected values-per-key count; the package-visible constructor
 * stores the given keys and sets that count to 2 after chaining through the private ones.
 */
package com.google.common.collect;

public final class MultimapSizing {
    public int expectedValuesPerKey;
    public MultimapKeySizing keys;

    private MultimapSizing() {
    }

    private MultimapSizing(byte b) {
        this();
    }

    MultimapSizing(MultimapKeySizing keys) {
        this((byte) 0);
        this.keys = keys;
        this.expectedValuesPerKey = 2;
    }
}
