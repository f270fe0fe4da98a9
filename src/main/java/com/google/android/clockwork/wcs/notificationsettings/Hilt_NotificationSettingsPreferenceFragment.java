/*
 * Base class for the notification-settings fragment; it gives the fragment a wrapped context and
 * its two repositories. Either onAttach overload builds the context wrapper once and then injects
 * once. The lazily built component manager gives the generated component, cast to
 * FragmentComponentImpl, whose application component supplies notificationSettingsRepository and
 * channelRepository. getContext hands out the wrapper, and layout inflaters are cloned onto a
 * wrapper too. Unlike the muted-apps base, onAttach(Context) is not final here, and the subclass
 * overrides it to set a theme before calling this one.
 */
package com.google.android.clockwork.wcs.notificationsettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import unnamed.ChannelRepository;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import unnamed.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import unnamed.NotificationSettingsRepository;
import unnamed.BasePreferenceFragment;
import androidx.lifecycle.ViewModelProvider;

abstract class Hilt_NotificationSettingsPreferenceFragment extends BasePreferenceFragment implements GeneratedComponentManagerHolder {
  
  private ContextWrapper contextWrapper;
  
  private boolean contextDisabled;
  
  private volatile FragmentComponentManager componentManager;
  
  private final Object componentManagerLock = new Object();
  
  private boolean injected = false;
  
  public Hilt_NotificationSettingsPreferenceFragment() {}
  
  /**
   * Works only on the first call, so later attaches keep the first wrapper and the first
   * contextDisabled value.
   */
  private final void injectContextIfNeeded() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()); 
    } 
  }
  
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field, so at most one manager is built even with
    // concurrent callers.
    if (componentManager == null)
      synchronized (componentManagerLock) {
        if (componentManager == null)
          componentManager = new FragmentComponentManager(this); 
      }  
    return componentManager;
  }
  
  protected final void injectFragment() {
    // The flag is set before the lookups, so a later attach never injects again.
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      // The cast assumes this object is a NotificationSettingsPreferenceFragment; any other
      // subclass throws ClassCastException.
      NotificationSettingsPreferenceFragment notificationSettingsPreferenceFragment = (NotificationSettingsPreferenceFragment)this;
      FragmentComponentImpl fragmentComponentImpl = (FragmentComponentImpl)component;
      // Both repositories come from the same application component, one provider each.
      notificationSettingsPreferenceFragment.notificationSettingsRepository = (NotificationSettingsRepository)fragmentComponentImpl.applicationComponentImpl.notificationSettingsRepositoryProvider.get();
      notificationSettingsPreferenceFragment.channelRepository = (ChannelRepository)fragmentComponentImpl.applicationComponentImpl.channelRepositoryProvider.get();
    } 
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  
  @Override
  public final Context getContext() {
    // When the framework context is null, null is returned unless the flag from first attach
    // turned that check off.
    if (super.getContext() == null && !contextDisabled) {
      return null;
    }
    injectContextIfNeeded();
    return contextWrapper;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean bool = true;
    // Reattaching to a different activity fails with IllegalStateException; a first attach or the
    // same activity passes.
    if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity)
      bool = false; 
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    injectFragment();
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = getLayoutInflater(paramBundle);
    // Inflated views receive a wrapper around the inflater's context, bound to this fragment.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
  
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectContextIfNeeded();
    injectFragment();
  }
}
