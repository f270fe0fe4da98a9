package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

/** A titled group of preferences on a wear preference screen. */
public class WearPreferenceCategory extends PreferenceCategory {
  public WearPreferenceCategory(Context context) {
    this(context, null);
  }

  public WearPreferenceCategory(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
