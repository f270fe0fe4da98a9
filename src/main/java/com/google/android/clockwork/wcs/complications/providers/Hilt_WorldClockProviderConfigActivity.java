/*
 * Base for the world clock config activity that lazily builds a Hilt activity component manager
 * and registers, from its constructor, a listener that runs injection once when the activity's
 * context becomes available, which androidx signals during onCreate before the activity's own
 * setup.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

class Hilt_WorldClockProviderConfigActivity extends FragmentActivity implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set by the listener so injection happens at most once even if the context becomes available
     * again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field so only one manager is created across
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public Hilt_WorldClockProviderConfigActivity() {
        // Registered in the constructor because the listener must exist before the
        // context-available event fires.
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public final void onContextAvailable(Context context) {
                    final Hilt_WorldClockProviderConfigActivity abstractActivity = Hilt_WorldClockProviderConfigActivity.this;
                    if (!abstractActivity.injected) {
                        abstractActivity.injected = true;
                        abstractActivity.generatedComponent();
                        WorldClockProviderConfigActivity activity = (WorldClockProviderConfigActivity) abstractActivity;
                    }
                }
            });
    }
}
