package com.google.android.clockwork.home.retail.splash;

import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Splash screen whose colour, image and text come from subclasses as resource ids.
 */
public abstract class RetailSplashActivity extends WearableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.google.android.wearable.app.R.layout.w2_retail_splash);
        // getBackground returns a colour resource id, resolved here with getColor.
        findViewById(com.google.android.wearable.app.R.id.root).setBackgroundColor(getColor(getBackground()));
        ((ImageView)findViewById(com.google.android.wearable.app.R.id.image)).setImageResource(getImage());
        ((TextView)findViewById(com.google.android.wearable.app.R.id.text)).setText(getText());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause makes the splash one-shot; navigating back never returns to it.
        finish();
    }

    protected abstract int getBackground();

    protected abstract int getText();

    protected abstract int getImage();
}
