package com.google.android.clockwork.home.settings;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.wcs.systemsetting.HomeSettingsPreferenceFragment;

/**
 * Factory behind INSTANCE that builds the listener and its dependencies from one context.
 */
public final /* synthetic */ class AutoLaunchMediaControlsSettingListener$$ExternalSyntheticLambda0 implements LazyContextSupplier$InstanceCreator {
    public static final /* synthetic */ AutoLaunchMediaControlsSettingListener$$ExternalSyntheticLambda0 INSTANCE = new AutoLaunchMediaControlsSettingListener$$ExternalSyntheticLambda0();

    private /* synthetic */ AutoLaunchMediaControlsSettingListener$$ExternalSyntheticLambda0() {
    }

    @Override
    public final Object createNewInstance(Context context) {
        // Uses the home settings preferences, a new DataItem writer, the context's resolver and
        // the shared executors.
        return new AutoLaunchMediaControlsSettingListener(HomeSettingsPreferenceFragment.getSharedPreferences(context), new AutoLaunchMediaControlsDataItemWriter(context), context.getContentResolver(), (IExecutors) Executors.INSTANCE.get(context));
    }
}
