/*
 * Base activity that injects LauncherProviderConfigActivity through a context-available listener
 * registered in its constructor, so injection runs once the activity has a context. The listener
 * gets the component through generatedComponent(), whose manager is created lazily with
 * double-checked locking, and stores the singleton component's provideInRetailModeProvider in
 * inRetailMode.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

class Hilt_LauncherProviderConfigActivity extends FragmentActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  public boolean injected = false;

  public Hilt_LauncherProviderConfigActivity() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public final void onContextAvailable(Context context) {
                // injected makes the injection run at most once, even if the context becomes
                // available again.
                if (injected) {
                  return;
                }
                injected = true;
                Object component = generatedComponent();
                LauncherProviderConfigActivity launcherProviderConfigActivity = (LauncherProviderConfigActivity) Hilt_LauncherProviderConfigActivity.this;
                // The field receives the provider object itself rather than a resolved value.
                launcherProviderConfigActivity.inRetailMode = ((DaggerWcsApplication_HiltComponents_SingletonC$ActivityCImpl) component).singletonC.provideInRetailModeProvider;
              }
            });
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read skips locking once the manager exists; the inner check under the lock
    // keeps two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
