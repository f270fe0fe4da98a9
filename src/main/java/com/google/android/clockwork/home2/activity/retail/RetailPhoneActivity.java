/*
 * Phone variant of the retail splash screen: it supplies the background color, text string and
 * image resource ids that RetailSplashActivity.onCreate applies to the shared layout.
 */
package com.google.android.clockwork.home2.activity.retail;

import com.google.android.wearable.app.R;

/** Splash screen for retail mode. */
public class RetailPhoneActivity extends RetailSplashActivity {
    @Override
    protected final int getBackground() {
        return R.color.w2_retail_phone_splash_background;
    }

    @Override
    protected final int getText() {
        return R.string.w2_retail_phone_splash_text;
    }

    @Override
    protected final int getImage() {
        return R.drawable.ic_rm_call;
    }
}
