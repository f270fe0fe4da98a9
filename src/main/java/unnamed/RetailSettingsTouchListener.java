package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.sysui.mainui.retail.splash.RetailSettingsActivity;

/**
 * Hands the retail settings screen's touches to its five-finger detector and consumes them (split
 * from DispatchTouchListener, whose default mode it was).
 */
public final class RetailSettingsTouchListener
implements View.OnTouchListener {
    private final int mode;
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ((RetailSettingsActivity)this.target).settingsController.onTouchEvent(motionEvent);
        return true;
    }

    public RetailSettingsTouchListener(RetailSettingsActivity retailSettingsActivity, int n) {
        this.mode = n;
        this.target = retailSettingsActivity;
    }
}
