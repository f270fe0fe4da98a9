/*
 * Hilt base activity that lazily creates the activity's dependency component and runs injection
 * once the activity's context is available. The component manager is built on the first
 * generatedComponent call under double-checked locking, and inject keeps a flag so later calls do
 * nothing.
 */
package com.google.android.clockwork.common.wearable.preference;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.google.android.clockwork.common.wearable.activity.WearableFragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

class Hilt_WearablePreferenceActivity extends WearableFragmentActivity implements GeneratedComponentManager {
    /**
     * Volatile so a manager published inside the lock is seen fully built by threads reading it
     * outside the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_WearablePreferenceActivity() {
        super();
        // Injection runs from the context-available callback instead of the constructor, so it
        // happens once the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_WearablePreferenceActivity activity = (Hilt_WearablePreferenceActivity) Hilt_WearablePreferenceActivity.this;
                activity.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked inside the lock so two threads racing past the first check create
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // Set before building the component so a second call, even a reentrant one, skips
            // injection.
            injected = true;
            generatedComponent();
            WearablePreferenceActivity activity = (WearablePreferenceActivity) this;
        }
    }
}
