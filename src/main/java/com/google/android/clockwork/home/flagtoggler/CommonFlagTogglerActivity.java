package com.google.android.clockwork.home.flagtoggler;

import unnamed.FlagProvider;
import unnamed.FlagSource;
import unnamed.FlagTogglerActivity;

public final class CommonFlagTogglerActivity extends FlagTogglerActivity {
    @Override
    protected final FlagProvider createFlagProvider() {
        // The provider comes from FlagSource.NONE, not from the home feature flags.
        return FlagSource.NONE.getFlagProvider(this);
    }
}
