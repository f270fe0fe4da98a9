/*
 * Fills in the dialog-style base splash activity with the phone screen's content: a background
 * colour, title and body strings, and an icon, each returned as a resource reference from this
 * package for the base class to use.
 */
package com.google.android.clockwork.home.retail.splash;

import android.graphics.drawable.Drawable;

import unnamed.BaseInjectedDialogActivity;

/** Retail splash screen for the phone. */
public class RetailPhoneActivity extends BaseInjectedDialogActivity {
  @Override
  protected final int getBackgroundColor() {
    return R.color.fitness_consented_background_color;
  }

  @Override
  protected final int getTitleResId() {
    return R.string.retail_phone_title;
  }

  @Override
  protected final int getSubtitleResId() {
    return R.string.retail_phone_body;
  }

  @Override
  protected final Drawable getIconDrawable() {
    return getDrawable(R.drawable.quantum_gm_ic_emergency_share_white_48);
  }
}
