/*
 * Home activity whose module list comes from ModuleRegistry.buildModules, called with this
 * activity and the flag true.
 */
package com.google.android.clockwork.home2.activity.retail;

import com.google.android.clockwork.home.activity.HomeActivityBase;
import com.google.android.clockwork.home.activity.ModuleRegistry;

import java.util.List;

public final class RetailHomeActivity extends HomeActivityBase {

    @Override
    public final List buildModules() {
        return ModuleRegistry.buildModules(this, true);
    }
}
