/*
 * A Module that also binds constants and reports the names of its source modules.
 */
package com.google.android.libraries.stitch.binder;

import java.util.Set;

public interface RootModule extends Module {
    void bindConstants();

    Set getSourceModuleNames();
}
