/*
 * Sets the activity window's user-activity timeout from the override flag, the ambient state and a
 * policy flag, re-applying on each change. setOverrideEnabled always re-applies, while
 * setAmbientMode re-applies only when the value changes. On R and later the window is left
 * unchanged and only a log line is written.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public final class ScreenTimeoutApplier {
    private final Activity activity;
    private boolean ambientMode;
    private boolean overrideEnabled;
    private final Provider3 timeoutPolicy;

    public ScreenTimeoutApplier(Activity activity2, Provider3 provider3) {
        activity = activity2;
        timeoutPolicy = provider3;
    }

    public final void setOverrideEnabled(boolean z) {
        // This applies even when the value is unchanged.
        overrideEnabled = z;
        applyTimeout();
    }

    public final void setAmbientMode(boolean z) {
        // A repeated ambient value returns without touching the window.
        if (z != ambientMode) {
            ambientMode = z;
            applyTimeout();
        }
    }

    public final void applyTimeout() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            // With the override enabled, -1 is applied and no resource is read.
            int i = -1;
            if (!overrideEnabled) {
                // Integer resource holding the timeout, chosen by policy flag and ambient state.
                int i2 = 2131493019;
                // Four cases: policy on with ambient, policy on without ambient, policy off with
                // ambient, and policy off without ambient, which keeps the initial resource.
                if (((Boolean) timeoutPolicy.get()).booleanValue()) {
                    i2 = ambientMode ? 2131493022 : 2131493020;
                } else if (ambientMode) {
                    i2 = 2131493021;
                }
                i = activity.getResources().getInteger(i2);
            }
            attributes.setUserActivityTimeout((long) i);
            LogUtil.verboseFormat("ScreenTimeoutApplier", "Set useractivity timeout to %d", Integer.valueOf(i));
            // The edited attributes take effect only when written back to the window.
            activity.getWindow().setAttributes(attributes);
            return;
        }
        LogUtil.verbose("ScreenTimeoutApplier", "Not overriding user activity timeout on R+");
    }
}
