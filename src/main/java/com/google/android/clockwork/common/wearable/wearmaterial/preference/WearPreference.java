/*
 * Binds a preference row in the usual way, then hands the same view holder to a delegate made in
 * the constructor.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/** A Preference that also passes its bound view holder to a delegate. */
public class WearPreference extends Preference {
  private WearPreferenceDelegate wearDelegate;

  public WearPreference(Context context) {
    this(context, null);
  }

  public WearPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.wearDelegate = new WearPreferenceDelegate(this);
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    // Runs after super, so the delegate gets a holder that Preference has already bound.
    this.wearDelegate.bindPreference(holder);
  }
}
