package com.google.common.collect;

/**
 * Holds the settings a multimap is built with: the key options and how many values to expect per
 * key.
 */
public final class MultimapBuilder {
    public int expectedValuesPerKey;
    public MultimapBuilder$MultimapBuilderWithKeys keys;

    private MultimapBuilder() {
    }

    private MultimapBuilder(byte b) {
        this();
    }

    MultimapBuilder(MultimapBuilder$MultimapBuilderWithKeys keys) {
        this((byte) 0);
        this.keys = keys;
        // Each key's value collection starts sized for two values unless changed later.
        this.expectedValuesPerKey = 2;
    }
}
