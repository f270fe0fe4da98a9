/*
 * Supplies the pay splash screen's icon, layout and title and subtitle strings as overrides of
 * RetailSplashActivity's hooks.
 */
package com.google.android.clockwork.home.retail.splash;

import android.graphics.drawable.Drawable;

import com.google.android.wearable.app.R;

public class RetailPayActivity extends RetailSplashActivity {
    @Override
    protected final Drawable getIcon() {
        // No tintIcon override is given here, so this mipmap icon gets whatever the inherited
        // tinting does.
        return getDrawable(R.mipmap.retail_pay_activity_icon_drawable);
    }

    @Override
    protected final int getLayoutRes() {
        return 2131099693;
    }

    @Override
    protected final int getTitleRes() {
        return R.string.retail_pay_activity_title;
    }

    @Override
    protected final int getSubtitleRes() {
        return R.string.retail_pay_activity_subtitle;
    }
}
