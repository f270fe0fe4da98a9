/*
 * Once the activity's context is available, fills the screen brightness activity's dependencies a
 * single time. The controller and service holder come from the app component's providers, and the
 * brightness state comes from the activity component's own provider.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl.screenbrightness.ScreenBrightnessActivity;

/**
 * Fills the screen brightness activity's dependencies on injection (split from ActivityInjector,
 * whose type 0 it was).
 */
public final class ScreenBrightnessActivityInjector implements OnContextAvailableListener {
    final ComponentActivity target;
    private final int type;

    public ScreenBrightnessActivityInjector(InjectableActivity6 injectableActivity6, int i) {
        this.type = i;
        this.target = injectableActivity6;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivity target = this.target;
        InjectableActivity6 injectableActivity6 = (InjectableActivity6) target;
        // The flag is set before the component is fetched, so any later call returns without
        // refilling the fields.
        if (!injectableActivity6.injected) {
            injectableActivity6.injected = true;
            Object component = injectableActivity6.generatedComponent();
            // The same activity object is cast twice: as InjectableActivity6 for the flag and the
            // component, and as ScreenBrightnessActivity for the fields it receives.
            ScreenBrightnessActivity screenBrightnessActivity = (ScreenBrightnessActivity) target;
            ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
            screenBrightnessActivity.controller = (CompanionUtil) activityComponent.appComponent.companionUtilProvider.get();
            screenBrightnessActivity.serviceHolder = (Shim) activityComponent.appComponent.shimProvider.get();
            screenBrightnessActivity.brightnessState = (ScreenTimeoutApplier) activityComponent.screenTimeoutApplierProvider.get();
        }
        return;
    }
}
