package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

/** A checkbox preference that, like WearSwitchPreference, also passes its bound view holder to a delegate. */
public class WearCheckBoxPreference extends CheckBoxPreference {
  private final WearPreferenceDelegate wearDelegate;

  public WearCheckBoxPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.wearDelegate = new WearPreferenceDelegate(this);
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    this.wearDelegate.bindPreference(holder);
  }
}
