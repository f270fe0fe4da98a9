package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.Preference;

import unnamed.OnChangeListener;
import unnamed.PreferenceHost;

/**
 * A float preference shown as a WearInlineSlider: the slider reads value, asks callChangeListener
 * and persists accepted values through persistFloat, then tells onChangeListener or, without one,
 * the fragment held in host.
 */
public class WearInlineSliderPreference extends Preference {
  public float value;
  public OnChangeListener onChangeListener;
  public PreferenceHost host;

  public WearInlineSliderPreference(Context context) {
    this(context, null);
  }

  public WearInlineSliderPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Stores the value and writes it to the preference storage; with notify set, the bound view is
   * refreshed as well. An unchanged value writes nothing.
   */
  public final void persistFloat(float newValue, boolean notify) {
    if (this.value != newValue) {
      this.value = newValue;
      persistFloat(newValue);
      if (notify) {
        notifyChanged();
      }
    }
  }

  @Override
  protected Object onGetDefaultValue(TypedArray a, int index) {
    return a.getFloat(index, 0.0f);
  }

  @Override
  protected void onSetInitialValue(Object defaultValue) {
    this.value = getPersistedFloat(defaultValue == null ? 0.0f : (Float) defaultValue);
  }
}
