/*
 * A SwitchPreference that also hands each bound view holder to a WearPreferenceDelegate built
 * around this preference.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreference;

/** A switch preference that, like WearPreference, also passes its bound view holder to a delegate. */
public class WearSwitchPreference extends SwitchPreference {
  private final WearPreferenceDelegate wearDelegate;

  public WearSwitchPreference(Context context) {
    // Null attributes leave every attribute at SwitchPreference's defaults.
    this(context, null);
  }

  public WearSwitchPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.wearDelegate = new WearPreferenceDelegate(this);
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    // The superclass binds first, so the delegate gets the holder only after the standard switch
    // binding has run.
    super.onBindViewHolder(holder);
    this.wearDelegate.bindPreference(holder);
  }
}
