/*
 * Holds an expected key count; the byte-taking constructor sets it to 8.
 */
package com.google.common.collect;

public final class MultimapKeySizing {
    public int expectedKeys;

    MultimapKeySizing() {
    }

    MultimapKeySizing(byte b) {
        this();
        this.expectedKeys = 8;
    }
}
