package com.google.android.apps.xcn.libraries.clearcut.core;

import unnamed.ClearcutBuilder;

/**
 * Members of ClearcutLibrary that nothing calls (split from it): the start of the library's setup
 * builder, whose class (ClearcutBuilder) is declared nowhere. Out of the build.
 */
public final class ClearcutLibraryOrphans {
    public static ClearcutBuilder prepare() {
        return new ClearcutBuilder();
    }
}
