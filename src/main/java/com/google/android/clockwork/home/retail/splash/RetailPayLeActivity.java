/*
 * Supplies the second pay splash screen's icon, tint colour, layout and title and subtitle strings
 * as overrides of RetailSplashActivity's hooks.
 */
package com.google.android.clockwork.home.retail.splash;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.wearable.app.R;

public class RetailPayLeActivity extends RetailSplashActivity {
    @Override
    protected final Drawable getIcon() {
        // The icon is loaded from a drawable resource, unlike the AssetLoader icons of the other
        // splash screens.
        return getDrawable(2131231508);
    }

    @Override
    protected final void tintIcon(ImageView imageView) {
        // ColorStateList.valueOf gives one colour for every view state, so the tint never varies.
        imageView.setImageTintList(ColorStateList.valueOf(getColor(2131100674)));
    }

    @Override
    protected final int getLayoutRes() {
        return 2131099693;
    }

    @Override
    protected final int getTitleRes() {
        return R.string.retail_pay_le_activity_title;
    }

    @Override
    protected final int getSubtitleRes() {
        return R.string.retail_pay_le_activity_subtitle;
    }
}
