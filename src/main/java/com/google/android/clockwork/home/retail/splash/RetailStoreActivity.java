/*
 * Fills in the retail splash screen's hooks with a store layout, the wait-for-update title and
 * subtitle strings, and the home app's launcher icon.
 */
package com.google.android.clockwork.home.retail.splash;

import android.graphics.drawable.Drawable;


public class RetailStoreActivity extends RetailSplashActivity {
  @Override
  protected final int getLayoutRes() {
    return R.layout.retail_store_activity;
  }

  @Override
  protected final int getTitleRes() {
    return R.string.retail_wait_for_update_title;
  }

  @Override
  protected final int getSubtitleRes() {
    return R.string.retail_wait_for_update_subtitle;
  }

  @Override
  protected final Drawable getIcon() {
    return getDrawable(R.mipmap.ic_launcher_home);
  }
}
