/*
 * Base activity that creates its Hilt ActivityComponentManager lazily and, in its constructor,
 * registers the listener that injects the subclass once a context is available.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

class Hilt_ConfigActionProxyActivity extends ComponentActivity implements GeneratedComponentManager {

    private final Object componentManagerLock;
    private volatile ActivityComponentManager componentManager;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile and is checked again under
        // componentManagerLock, so concurrent callers create at most one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public Hilt_ConfigActionProxyActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor, before any context exists, so the listener is already in
        // place when ComponentActivity reports one.
        addOnContextAvailableListener(new Hilt_ConfigActionProxyActivity$1(this));
    }
}
