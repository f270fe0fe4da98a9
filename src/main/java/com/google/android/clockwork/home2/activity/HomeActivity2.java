/*
 * Home activity whose module list is built from the tile provider value, cast to WatchFaceSupport,
 * plus the context provider's map.
 */
package com.google.android.clockwork.home2.activity;

import java.util.List;
import java.util.Map;

import unnamed.ModuleListBuilder;
import unnamed.BaseHomeActivity;
import unnamed.WatchFaceSupport;
import unnamed.ProcessInitializer;
import unnamed.Provider2;

public class HomeActivity2 extends BaseHomeActivity {
    static {
        // Runs once when the class loads, before any instance exists.
        ProcessInitializer.instance.initialize();
    }

    public Provider2 tileProvider;

    public Provider2 contextProvider;

    @Override
    protected final List createModules() {
        return ModuleListBuilder.buildModuleList(this, (WatchFaceSupport) tileProvider.get(), getModuleHost(), (Map) contextProvider.get());
    }
}
