/*
 * Supplies the base splash screen with a black background plus a title, subtitle and icon that are
 * given as raw numeric resource ids rather than generated R constants.
 */
package com.google.android.clockwork.home.retail.splash;

import android.graphics.drawable.Drawable;

import unnamed.BaseInjectedActivity;

/** Retail splash screen for the news tile. */
public class RetailNewsTileActivity extends BaseInjectedActivity {
  @Override
  protected final int getBackgroundColor() {
    return android.R.color.black;
  }

  @Override
  protected final int getTitleResId() {
    return 2132018191;
  }

  @Override
  protected final int getSubtitleResId() {
    return 2132018192;
  }

  @Override
  protected final Drawable getIconDrawable() {
    return getDrawable(2131820559);
  }
}
