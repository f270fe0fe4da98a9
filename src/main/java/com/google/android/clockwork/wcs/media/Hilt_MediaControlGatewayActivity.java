/*
 * Injects MediaControlGatewayActivity's fields from its Hilt activity component when the
 * activity's context first becomes available. It creates the component manager lazily and copies
 * two providers' values into the subclass's fields.
 */
package com.google.android.clockwork.wcs.media;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

class Hilt_MediaControlGatewayActivity extends ComponentActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injection so it happens at most once, even if a context becomes available again.
     */
    public boolean injected = false;

    public Hilt_MediaControlGatewayActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_MediaControlGatewayActivity hiltActivity = Hilt_MediaControlGatewayActivity.this;
                if (hiltActivity.injected) {
                    return;
                }
                hiltActivity.injected = true;
                Object component = hiltActivity.generatedComponent();
                // The cast ties this base class to MediaControlGatewayActivity; any other subclass
                // would fail here with ClassCastException.
                MediaControlGatewayActivity mediaControlGatewayActivity = (MediaControlGatewayActivity) hiltActivity;
                DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl daggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl = (DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl) component;
                mediaControlGatewayActivity.mediaControlsIntentProvider = (MediaControlManagerHolder) daggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl.provideMediaControlsIntentProvider.get();
                mediaControlGatewayActivity.mediaShortcutsController = (MediaShortcutsController) daggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl.singletonC.mediaShortcutsControllerProvider.get();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets threads that see it non-null skip the
        // lock, and the inner check stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
