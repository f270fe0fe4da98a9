package com.google.android.clockwork.home.retail.splash;

import android.graphics.drawable.Drawable;

import unnamed.RetailSplashActivity;

/**
 * The icon is a plain drawable, and unlike most splash screens here, no tintIcon override applies.
 */
public class RetailPayActivity extends RetailSplashActivity {
    @Override
    protected final Drawable getIcon() {
        return getDrawable(2131755021);
    }

    @Override
    protected final int getLayoutRes() {
        return 2131099693;
    }

    @Override
    protected final int getTitleRes() {
        return 2131952003;
    }

    @Override
    protected final int getSubtitleRes() {
        return 2131952506;
    }
}
