package com.google.gson.internal;

public final class JsonReaderInternalAccess {
    public static JsonReaderInternalAccess INSTANCE;

    public JsonReaderInternalAccess() {
    }

    /**
     * The byte argument is ignored; this just runs the no-arg constructor.
     */
    public JsonReaderInternalAccess(byte b) {
        this();
    }
}
