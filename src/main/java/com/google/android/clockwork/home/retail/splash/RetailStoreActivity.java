package com.google.android.clockwork.home.retail.splash;

import android.graphics.drawable.Drawable;

import unnamed.SplashActivityBase;

/**
 * Splash screen telling the retail user to wait for an update. The base class builds the screen
 * from the resources returned below.
 */
public class RetailStoreActivity extends SplashActivityBase {
  @Override
  protected final int getLayoutResId() {
    return R.layout.retail_store_activity;
  }

  @Override
  protected final int getTitleResId() {
    return R.string.retail_wait_for_update_title;
  }

  @Override
  protected final int getSubtitleResId() {
    return R.string.retail_wait_for_update_subtitle;
  }

  @Override
  protected final Drawable getIconDrawable() {
    return getDrawable(R.mipmap.ic_launcher_home);
  }
}
