package com.google.gson.internal;

/**
 * The app's bundled copy of the JSON library's internal-access holder, renamed: the served library
 * (com.google.code.gson) has its own class under the old name, which its reader subclasses.
 */
public final class BundledJsonReaderInternalAccess {
    public static BundledJsonReaderInternalAccess INSTANCE;

    public BundledJsonReaderInternalAccess() {
    }

    /**
     * The byte argument is ignored; this just runs the no-arg constructor.
     */
    public BundledJsonReaderInternalAccess(byte b) {
        this();
    }
}
