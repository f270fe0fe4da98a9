package com.google.android.clockwork.home.retail.splash;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Splash screen whose layout, icon, title and subtitle come from subclasses; subclasses may tint
 * the icon.
 */
public abstract class RetailSplashActivity extends WearableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ImageView icon = (ImageView) findViewById(com.google.android.wearable.app.R.id.icon);
        icon.setImageDrawable(getIcon());
        tintIcon(icon);
        ((TextView) findViewById(com.google.android.wearable.app.R.id.title)).setText(getTitleRes());
        ((TextView) findViewById(com.google.android.wearable.app.R.id.subtitle)).setText(getSubtitleRes());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause makes the splash one-shot; navigating back never returns to it.
        finish();
    }

    /** Called once the icon is set; the icon keeps its own colours unless a subclass tints it. */
    protected void tintIcon(ImageView icon) {
    }

    protected abstract Drawable getIcon();

    protected abstract int getLayoutRes();

    protected abstract int getTitleRes();

    protected abstract int getSubtitleRes();
}
