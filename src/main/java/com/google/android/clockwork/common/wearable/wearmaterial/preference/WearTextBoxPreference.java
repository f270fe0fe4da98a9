package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

/** A preference that shows a block of text; subclasses pick its layout and bind its text view. */
public class WearTextBoxPreference extends Preference {
  public WearTextBoxPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
