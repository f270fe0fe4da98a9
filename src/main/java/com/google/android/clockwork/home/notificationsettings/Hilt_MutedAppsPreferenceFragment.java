/*
 * Hilt base for MutedAppsPreferenceFragment. It creates the fragment's component on first use,
 * wraps the fragment context so that Hilt lookups see it, and fills mutedAppsStore from the
 * component when the fragment attaches. Both onAttach overloads end in ensureContextWrapper
 * followed by inject, and each of those steps guards against running twice.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import unnamed.BasePreferenceFragment;
import unnamed.ProviderHolder2;
import unnamed.MutedAppsStore;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_MutedAppsPreferenceFragment extends BasePreferenceFragment implements GeneratedComponentManager {
   private ContextWrapper contextWrapper;
   private boolean parentContextReady;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   public Hilt_MutedAppsPreferenceFragment() {}

   /**
    * Double-checked locking: the volatile field lets later calls skip the lock, and the inner null
    * check stops two threads from each creating a manager.
    */
   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized(componentLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return componentManager.generatedComponent();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // A second attach is allowed only to the activity that the existing wrapper resolves to; a
      // different one fails the check.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextWrapper();
      inject();
   }

   @Override
   public final Context getContext() {
      // Returns null only while the base fragment has no context and parentContextReady is false;
      // otherwise it returns the wrapper, creating it if needed.
      if (super.getContext() == null && !parentContextReady) {
         return null;
      } else {
         ensureContextWrapper();
         return contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected final void inject() {
      // The flag makes repeated attaches a no-op; the cast means this base works only as
      // MutedAppsPreferenceFragment.
      if (!injected) {
         injected = true;
         Object component = generatedComponent();
         ((MutedAppsPreferenceFragment)this).mutedAppsStore = (MutedAppsStore)((ProviderHolder2)component).component.mutedAppsStoreProvider.get();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      // Cloning the inflater with the Hilt wrapper gives views inflated here that same context.
      LayoutInflater inflater = this.getLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   private final void ensureContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         parentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
