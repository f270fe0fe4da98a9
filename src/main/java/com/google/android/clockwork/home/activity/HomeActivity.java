package com.google.android.clockwork.home.activity;

import java.util.List;

/** The home activity: the full module set, built by ModuleRegistry. */
public class HomeActivity extends HomeActivityBase {
    @Override
    public List buildModules() {
        return ModuleRegistry.buildModules(this, false);
    }
}
