/*
 * Hilt base for NotificationSettingsPreferenceFragment, built on WearPreferenceFragment. It lazily
 * creates a FragmentComponentManager, serves a wrapped context and layout inflater, and on attach
 * injects channelStore and appInfoStore once from the component. The subclass sets its theme and
 * then calls onAttach(Context), which is left non-final so that this override is possible.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearPreferenceFragment;
import unnamed.ProviderHolder2;
import unnamed.DataItemReader;
import unnamed.ContentProviderHelper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class Hilt_NotificationSettingsPreferenceFragment extends WearPreferenceFragment implements GeneratedComponentManager {
   private ContextWrapper contextWrapper;
   private boolean parentContextReady;
   /**
    * volatile so the unlocked null check in generatedComponent sees a fully built manager from
    * another thread.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   public Hilt_NotificationSettingsPreferenceFragment() {}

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
      // A missing wrapper passes; an existing one must resolve to this same activity, or
      // checkState throws with the message below.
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
      // When the base fragment has no context, null comes back unless parentContextReady was set,
      // in which case the cached wrapper is still returned.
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
      // Guarded so that the two onAttach paths inject only once; both fields come from the same
      // component instance.
      if (!injected) {
         injected = true;
         Object component = generatedComponent();
         ((NotificationSettingsPreferenceFragment)this).channelStore = (ContentProviderHelper)((ProviderHolder2)component).component.contentProviderHelperProvider.get();
         ((NotificationSettingsPreferenceFragment)this).appInfoStore = (DataItemReader)((ProviderHolder2)component).component.dataItemReaderProvider.get();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = this.getLayoutInflater(savedInstanceState);
      // The inflater is cloned around a wrapper of the inflater's context and this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   private final void ensureContextWrapper() {
      // Created once; parentContextReady records whether the get-context fix flag is disabled for
      // the current context, and getContext consults it.
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         parentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
