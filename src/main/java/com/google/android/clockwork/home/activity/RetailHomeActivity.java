/*
 * Activity whose getEntries builds its module list from the injected watch-face config, an
 * injected map and the device's low-RAM status. Loading the class also initializes
 * InjectingJobService.
 */
package com.google.android.clockwork.home.activity;

import android.app.ActivityManager;

import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentActivity;
import unnamed.WatchFaceSupport;
import unnamed.InjectingJobService;
import unnamed.Provider2;
import unnamed.ModuleListBuilder;

public final class RetailHomeActivity extends FragmentActivity {
    public Provider2 mapProvider;
    public Provider2 configProvider;

    protected final List getEntries() {
        return ModuleListBuilder.buildModuleList(this, (WatchFaceSupport) configProvider.get(), getSystemService(ActivityManager.class).isLowRamDevice(), (Map) mapProvider.get());
    }

    static {
        // Runs once, when the class is first loaded, before any instance exists.
        InjectingJobService.INSTANCE.init();
    }
}
