/*
 * Preference that sets one fixed layout resource after the base constructor runs, so that layout
 * replaces any layout given through XML attributes.
 */
package com.google.android.clockwork.common.wearable.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class CwPreference extends Preference {
   private final void applyLayoutResource() {
      this.setLayoutResource(2131624132);
   }

   public CwPreference(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.applyLayoutResource();
   }

   public CwPreference(Context context) {
      super(context);
      this.applyLayoutResource();
   }
}
