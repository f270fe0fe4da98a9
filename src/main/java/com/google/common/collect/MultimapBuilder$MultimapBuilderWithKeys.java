package com.google.common.collect;

public final class MultimapBuilder$MultimapBuilderWithKeys {
    public int expectedKeys;

    MultimapBuilder$MultimapBuilderWithKeys() {
    }

    MultimapBuilder$MultimapBuilderWithKeys(byte b) {
        this();
        // This constructor starts with room for eight keys; the no-arg one leaves expectedKeys at
        // 0.
        this.expectedKeys = 8;
    }
}
