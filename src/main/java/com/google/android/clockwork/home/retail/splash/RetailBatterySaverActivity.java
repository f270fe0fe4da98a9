/*
 * Supplies the battery saver splash screen's icon, tint colour, layout and title and subtitle
 * strings as overrides of RetailSplashActivity's hooks.
 */
package com.google.android.clockwork.home.retail.splash;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.wearable.app.R;
import com.google.android.clockwork.home.customizables.future.quickactions.Assets$Drawables;
import com.google.android.clockwork.home.customizables.utils.AssetLoader;

public class RetailBatterySaverActivity extends RetailSplashActivity {
    @Override
    protected final Drawable getIcon() {
        // The icon comes through the AssetLoader instance for this context, not straight from the
        // app's resources.
        return ((AssetLoader) AssetLoader.INSTANCE.get(this)).getDrawable(this, Assets$Drawables.CUSTOMIZABLE_QUICKACTIONS_IC_BATTERYSAVER);
    }

    @Override
    protected final void tintIcon(ImageView imageView) {
        // ColorStateList.valueOf gives one colour for every view state, so the tint never changes
        // with pressed or focused state.
        imageView.setImageTintList(ColorStateList.valueOf(getColor(2131100671)));
    }

    @Override
    protected final int getLayoutRes() {
        return 2131099693;
    }

    @Override
    protected final int getTitleRes() {
        return R.string.retail_battery_saver_activity_title;
    }

    @Override
    protected final int getSubtitleRes() {
        return R.string.retail_battery_saver_activity_subtitle;
    }
}
