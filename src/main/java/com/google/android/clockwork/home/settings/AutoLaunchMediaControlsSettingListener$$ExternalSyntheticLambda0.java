/*
 * Stateless factory, exposed as one shared INSTANCE, that the listener's LazyContextSupplier calls
 * with a context to construct an AutoLaunchMediaControlsSettingListener.
 */
package com.google.android.clockwork.home.settings;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

public final /* synthetic */ class AutoLaunchMediaControlsSettingListener$$ExternalSyntheticLambda0 implements LazyContextSupplier$InstanceCreator {
    /**
     * A single instance suffices because the factory captures no state.
     * AutoLaunchMediaControlsSettingListener.INSTANCE is built from it.
     */
    public static final /* synthetic */ AutoLaunchMediaControlsSettingListener$$ExternalSyntheticLambda0 INSTANCE = new AutoLaunchMediaControlsSettingListener$$ExternalSyntheticLambda0();

    /**
     * The constructor is private, so INSTANCE is the only way to obtain this factory.
     */
    private /* synthetic */ AutoLaunchMediaControlsSettingListener$$ExternalSyntheticLambda0() {
    }

    @Override
    public final Object createNewInstance(Context context) {
        // Uses the home settings preferences (the file MediaControlManager reads), a new DataItem writer, the context's resolver and
        // the shared executors.
        return new AutoLaunchMediaControlsSettingListener(context.getSharedPreferences("com.google.android.clockwork.home_preferences", Context.MODE_PRIVATE), new AutoLaunchMediaControlsDataItemWriter(context), context.getContentResolver(), (IExecutors) Executors.INSTANCE.get(context));
    }
}
