/*
 * A flag toggler screen backed by the provider from FeatureFlags.INSTANCE; it logs its creation
 * and can enable its own component.
 */
package com.google.android.clockwork.home.flagtoggler;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.clockwork.home.flags.FeatureFlags;
import unnamed.FlagProvider;
import unnamed.FlagTogglerActivity;
import unnamed.SyncManager;
import unnamed.WearEventCode;

public final class HomeFlagTogglerActivity extends FlagTogglerActivity {
    /**
     * Set to 0 in the static block and never changed in this class.
     */
    public static final int initialState;

    static {
        initialState = 0;
    }

    /** Enables this activity's component, leaving the process running. */
    public static void enableActivity(Context context) {
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, HomeFlagTogglerActivity.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    protected final FlagProvider createFlagProvider() {
        // The provider is the shared flags object of FeatureFlags.INSTANCE.
        return (FlagProvider) FeatureFlags.INSTANCE.get(this);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncManager instance = SyncManager.getInstance(this);
        instance.logEvent(WearEventCode.WEAR_HOME_FLAG_TOGGLER_CREATE);
        // Flushed straight after logging the create event, whereas the list activity logs its
        // create event without flushing.
        instance.flush();
    }
}
