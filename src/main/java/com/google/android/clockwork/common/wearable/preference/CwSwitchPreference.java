/*
 * Switch preference that sets fixed row and widget layout resources after base construction,
 * overriding any chosen by attributes; both constructors apply the same pair.
 */
package com.google.android.clockwork.common.wearable.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreference;

public class CwSwitchPreference extends SwitchPreference {
   private final void applyStyle() {
      this.setLayoutResource(2131624132);
      this.setWidgetLayoutResource(2131624205);
   }

   public CwSwitchPreference(Context context) {
      super(context, (AttributeSet)null);
      this.applyStyle();
   }

   public CwSwitchPreference(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.applyStyle();
   }
}
