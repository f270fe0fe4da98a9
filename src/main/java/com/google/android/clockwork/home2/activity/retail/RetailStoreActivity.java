/*
 * Store variant of the retail splash screen, handing RetailSplashActivity the background color,
 * text and image resource ids it applies in onCreate.
 */
package com.google.android.clockwork.home2.activity.retail;

import com.google.android.wearable.app.R;

/** Splash screen for retail mode. */
public class RetailStoreActivity extends RetailSplashActivity {

    @Override
    protected final int getBackground() {
        return R.color.w2_retail_store_splash_background;
    }

    @Override
    protected final int getText() {
        return R.string.w2_retail_store_splash_text;
    }

    @Override
    protected final int getImage() {
        return R.drawable.ic_rm_play_store;
    }
}
