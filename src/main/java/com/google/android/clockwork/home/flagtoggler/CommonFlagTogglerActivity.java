package com.google.android.clockwork.home.flagtoggler;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;

import unnamed.FlagProvider;
import unnamed.FlagTogglerActivity;

public final class CommonFlagTogglerActivity extends FlagTogglerActivity {
    @Override
    protected final FlagProvider createFlagProvider() {
        // The provider is the shared common flags (their release class is a FlagProvider), not the
        // home feature flags.
        return (FlagProvider) CommonFeatureFlags.INSTANCE.get(this);
    }
}
