/*
 * Base retail splash screen: onCreate inflates one shared layout and fills its root background,
 * image and text from the three resource ids that each subclass returns.
 */
package com.google.android.clockwork.home2.activity.retail;

import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.wearable.app.R;

/** Splash screen for retail mode. */
public abstract class RetailSplashActivity extends WearableActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w2_retail_splash);
        findViewById(R.id.root).setBackgroundColor(getColor(getBackground()));
        ((ImageView) findViewById(R.id.image)).setImageResource(getImage());
        ((TextView) findViewById(R.id.text)).setText(getText());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause makes the splash one-shot, so it is not kept in the back stack once
        // the user leaves it.
        finish();
    }

    protected abstract int getBackground();
    protected abstract int getText();
    protected abstract int getImage();
}
