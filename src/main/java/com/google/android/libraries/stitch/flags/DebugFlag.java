/*
 * A Flag subclass that adds a public boolean defaulting to true.
 */
package com.google.android.libraries.stitch.flags;

public final class DebugFlag
        extends Flag {
    public boolean defaultDebugValue = true;

    public DebugFlag(String label) {
        super(label);
    }
}
