/*
 * Base activity that lazily creates an ActivityComponentManager and uses the generated activity
 * component to fill the fields of RemoteActionConfirmationActivity once, on the first onCreate,
 * before the framework's onCreate runs. The same manager also provides the retained component
 * returned across configuration changes.
 */
package com.google.android.clockwork.home.companion.remoteaction;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl;
import com.google.android.libraries.wear.wcs.client.hun.HeadsUpNotificationRemoteControl;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

class Hilt_RemoteActionConfirmationActivity extends Activity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The injected flag makes injection happen at most once per instance, even if onCreate
        // runs again.
        if (!this.injected) {
            this.injected = true;
            DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl daggerWcsApplication_HiltComponents_SingletonCActivityCImpl =
                    (DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl) generatedComponent();
            // This cast only succeeds when the running instance is a
            // RemoteActionConfirmationActivity, so this base class is meant to be extended only by
            // that activity.
            RemoteActionConfirmationActivity remoteActionConfirmationActivity =
                    (RemoteActionConfirmationActivity) this;
            // The provider object itself is stored here, while hunControl and the backend below
            // are resolved now through get().
            remoteActionConfirmationActivity.confirmationOverlay =
                    daggerWcsApplication_HiltComponents_SingletonCActivityCImpl.provideConfirmationOverlayProvider;
            // DoubleCheck.lazy defers creating the logger until its first get and then returns
            // that same instance.
            remoteActionConfirmationActivity.cwEventLogger =
                    DoubleCheck.lazy(
                            daggerWcsApplication_HiltComponents_SingletonCActivityCImpl
                                    .singletonC.provideClearcutCwEventLoggerProvider);
            remoteActionConfirmationActivity.hunControl =
                    (HeadsUpNotificationRemoteControl)
                            daggerWcsApplication_HiltComponents_SingletonCActivityCImpl
                                    .singletonC.headsUpNotificationRemoteClientProvider.get();
            remoteActionConfirmationActivity.companionRemoteActionBackend =
                    (DefaultCompanionRemoteActionBackend)
                            daggerWcsApplication_HiltComponents_SingletonCActivityCImpl
                                    .singletonC.defaultCompanionRemoteActionBackendProvider.get();
        }
        // Called after injection so the fields are already set when Activity.onCreate runs.
        super.onCreate(bundle);
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        // Returns the activity-retained component so the next instance after a configuration
        // change can reuse it.
        return componentManager().activityRetainedComponentManager.generatedComponent();
    }

    public Hilt_RemoteActionConfirmationActivity() {
    }
}
