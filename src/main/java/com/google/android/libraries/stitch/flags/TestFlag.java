/*
 * A Flag subclass holding a private boolean initialized to true.
 */
package com.google.android.libraries.stitch.flags;

public final class TestFlag
        extends Flag {
    private boolean defaultTestValue = true;

    public TestFlag(String name) {
        super(name);
    }
}
