/*
 * Performs one-time field injection for ConfigActionProxyActivity once the activity's context
 * becomes available. It sets the activity's injected flag and fills complicationManager from the
 * singleton component's provider, reached through the activity's generated component.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl;

final class Hilt_ConfigActionProxyActivity$1 implements OnContextAvailableListener {
    final Hilt_ConfigActionProxyActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ConfigActionProxyActivity activity = this.activity;
        // The injected flag makes any later context callbacks do nothing, so the manager is
        // fetched once per activity instance.
        if (!activity.injected) {
            activity.injected = true;
            Object component = activity.generatedComponent();
            ((ConfigActionProxyActivity) activity).complicationManager = 
                (AndroidxCompatComplicationManager) ((DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl) component).singletonC.provideAndroidxCompatComplicationManagerProvider.get();
        }
    }

    public Hilt_ConfigActionProxyActivity$1(Hilt_ConfigActionProxyActivity activity) {
        this.activity = activity;
    }
}
