/*
 * Preference whose two constructors set one fixed layout resource after the base constructor,
 * replacing any layout supplied through XML attributes.
 */
package com.google.android.clockwork.common.wearable.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class TitlePreference extends Preference {
   private final void applyLayoutResource() {
      this.setLayoutResource(2131624214);
   }

   public TitlePreference(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.applyLayoutResource();
   }

   public TitlePreference(Context context) {
      super(context);
      this.applyLayoutResource();
   }
}
