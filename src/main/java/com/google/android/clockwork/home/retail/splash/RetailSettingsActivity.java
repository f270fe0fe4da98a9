/*
 * Shows the retail settings splash screen and adds a touch gesture to it. onCreate builds a
 * FiveFingerTouchDetector whose action is a RetailSettingsOpenAction for this activity. It then
 * attaches the detector to one view through a RetailSettingsTouchListener.
 */
package com.google.android.clockwork.home.retail.splash;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.wearable.app.R;
import unnamed.FiveFingerTouchDetector;
import unnamed.RetailSettingsOpenAction;
import unnamed.RetailSettingsTouchListener;

public class RetailSettingsActivity extends RetailSplashActivity {
    /**
     * Set in onCreate and null before it; the same detector is shared with the touch listener.
     */
    public FiveFingerTouchDetector controller;

    @Override
    protected final Drawable getIcon() {
        return getDrawable(2131231276);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.controller = new FiveFingerTouchDetector(new RetailSettingsOpenAction(this, 2));
        // Touches on this one view are forwarded through the listener to the detector built just
        // above.
        findViewById(2131428059).setOnTouchListener(new RetailSettingsTouchListener(this.controller, 8));
    }

    @Override
    protected final int getLayoutRes() {
        return 2131099693;
    }

    @Override
    protected final int getTitleRes() {
        return R.string.retail_settings_activity_title;
    }

    @Override
    protected final int getSubtitleRes() {
        return R.string.retail_settings_activity_subtitle;
    }
}
