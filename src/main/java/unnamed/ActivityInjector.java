package unnamed;

import androidx.activity.ComponentActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl.screenbrightness.ScreenBrightnessActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailBatterySaverActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailBrightnessActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailDoNotDisturbActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailFindMyPhoneActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailPayActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailPayLeActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailSettingsActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailTheaterModeActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailTouchLockActivity;
import com.google.android.clockwork.sysui.mainui.retail.splash.RetailVoiceInputActivity;
import com.google.android.clockwork.wcs.media.MediaControlGatewayActivity;

/**
 * Fills one activity's dependencies on injection. The type must match the target's concrete class,
 * or a cast throws ClassCastException.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    final ComponentActivity target;
    /**
     * 0 is ScreenBrightnessActivity, 1 WatchFacePickerAllFacesActivity (in ActivityInjectorOrphans), 2 to 11 the retail splash
     * activities, anything else MediaControlGatewayActivity.
     */
    private final int type;

    /**
     * The constructor used does not check the type; inject casts by type alone.
     */
    public ActivityInjector(InjectableActivity6 injectableActivity6, int i) {
        this.type = i;
        this.target = injectableActivity6;
    }

    public ActivityInjector(ComponentBase2 componentBase2, int i) {
        this.type = i;
        this.target = componentBase2;
    }

    public ActivityInjector(ComponentBase3 componentBase3, int i) {
        this.type = i;
        this.target = componentBase3;
    }

    public ActivityInjector(ComponentBase4 componentBase4, int i) {
        this.type = i;
        this.target = componentBase4;
    }

    public ActivityInjector(ComponentBase5 componentBase5, int i) {
        this.type = i;
        this.target = componentBase5;
    }

    public ActivityInjector(ComponentBase6 componentBase6, int i) {
        this.type = i;
        this.target = componentBase6;
    }

    public ActivityInjector(ComponentBase7 componentBase7, int i) {
        this.type = i;
        this.target = componentBase7;
    }

    public ActivityInjector(ComponentBase8 componentBase8, int i) {
        this.type = i;
        this.target = componentBase8;
    }

    public ActivityInjector(ComponentBase9 componentBase9, int i) {
        this.type = i;
        this.target = componentBase9;
    }

    public ActivityInjector(ComponentBase10 componentBase10, int i) {
        this.type = i;
        this.target = componentBase10;
    }

    public ActivityInjector(ComponentBase11 componentBase11, int i) {
        this.type = i;
        this.target = componentBase11;
    }

    public ActivityInjector(HiltActivity hiltActivity, int i) {
        this.type = i;
        this.target = hiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.type) {
            case 0: {
                ComponentActivity target = this.target;
                InjectableActivity6 injectableActivity6 = (InjectableActivity6) target;
                // The flag is set before the component is obtained, so later calls skip injection.
                if (!injectableActivity6.injected) {
                    injectableActivity6.injected = true;
                    Object component = injectableActivity6.generatedComponent();
                    // The cast fails unless the target is a ScreenBrightnessActivity.
                    ScreenBrightnessActivity screenBrightnessActivity = (ScreenBrightnessActivity) target;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
                    // Two values come from the app component and the timeout applier from the
                    // activity component.
                    screenBrightnessActivity.controller = (CompanionUtil) activityComponent.appComponent.companionUtilProvider.get();
                    screenBrightnessActivity.serviceHolder = (Shim) activityComponent.appComponent.shimProvider.get();
                    screenBrightnessActivity.brightnessState = (ScreenTimeoutApplier) activityComponent.screenTimeoutApplierProvider.get();
                }
                return;
            }
            case 2: {
                ComponentActivity target = this.target;
                ComponentBase2 componentBase2 = (ComponentBase2) target;
                if (!componentBase2.ready) {
                    componentBase2.ready = true;
                    // Retail splash cases set only the ready flag and obtain the component; no
                    // fields are assigned.
                    componentBase2.generatedComponent();
                    // The cast throws unless the target is this retail activity.
                    RetailBatterySaverActivity activity = (RetailBatterySaverActivity) target;
                }
                return;
            }
            case 3: {
                ComponentActivity target = this.target;
                ComponentBase3 componentBase3 = (ComponentBase3) target;
                if (!componentBase3.ready) {
                    componentBase3.ready = true;
                    componentBase3.generatedComponent();
                    RetailBrightnessActivity activity = (RetailBrightnessActivity) target;
                }
                return;
            }
            case 4: {
                ComponentActivity target = this.target;
                ComponentBase4 componentBase4 = (ComponentBase4) target;
                if (!componentBase4.ready) {
                    componentBase4.ready = true;
                    componentBase4.generatedComponent();
                    RetailDoNotDisturbActivity activity = (RetailDoNotDisturbActivity) target;
                }
                return;
            }
            case 5: {
                ComponentActivity target = this.target;
                ComponentBase5 componentBase5 = (ComponentBase5) target;
                if (!componentBase5.ready) {
                    componentBase5.ready = true;
                    componentBase5.generatedComponent();
                    RetailFindMyPhoneActivity activity = (RetailFindMyPhoneActivity) target;
                }
                return;
            }
            case 6: {
                ComponentActivity target = this.target;
                ComponentBase6 componentBase6 = (ComponentBase6) target;
                if (!componentBase6.ready) {
                    componentBase6.ready = true;
                    componentBase6.generatedComponent();
                    RetailPayActivity activity = (RetailPayActivity) target;
                }
                return;
            }
            case 7: {
                ComponentActivity target = this.target;
                ComponentBase7 componentBase7 = (ComponentBase7) target;
                if (!componentBase7.ready) {
                    componentBase7.ready = true;
                    componentBase7.generatedComponent();
                    RetailPayLeActivity activity = (RetailPayLeActivity) target;
                }
                return;
            }
            case 8: {
                ComponentActivity target = this.target;
                ComponentBase8 componentBase8 = (ComponentBase8) target;
                if (!componentBase8.ready) {
                    componentBase8.ready = true;
                    componentBase8.generatedComponent();
                    RetailSettingsActivity activity = (RetailSettingsActivity) target;
                }
                return;
            }
            case 9: {
                ComponentActivity target = this.target;
                ComponentBase9 componentBase9 = (ComponentBase9) target;
                if (!componentBase9.ready) {
                    componentBase9.ready = true;
                    componentBase9.generatedComponent();
                    RetailTheaterModeActivity activity = (RetailTheaterModeActivity) target;
                }
                return;
            }
            case 10: {
                ComponentActivity target = this.target;
                ComponentBase10 componentBase10 = (ComponentBase10) target;
                if (!componentBase10.ready) {
                    componentBase10.ready = true;
                    componentBase10.generatedComponent();
                    RetailTouchLockActivity activity = (RetailTouchLockActivity) target;
                }
                return;
            }
            case 11: {
                ComponentActivity target = this.target;
                ComponentBase11 componentBase11 = (ComponentBase11) target;
                if (!componentBase11.ready) {
                    componentBase11.ready = true;
                    componentBase11.generatedComponent();
                    RetailVoiceInputActivity activity = (RetailVoiceInputActivity) target;
                }
                return;
            }
            // Every type outside 0 to 11 ends here.
            default: {
                ComponentActivity target = this.target;
                HiltActivity hiltActivity = (HiltActivity) target;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    // Hilt activities supply their component through generatedComponent rather
                    // than getComponent.
                    Object component = hiltActivity.generatedComponent();
                    MediaControlGatewayActivity mediaControlGatewayActivity = (MediaControlGatewayActivity) target;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
                    mediaControlGatewayActivity.ambientController = (MultiTargetHolder) activityComponent.ambientControllerProvider.get();
                    mediaControlGatewayActivity.sessionManager = (WearableHelper) activityComponent.appComponent.wearableHelperProvider.get();
                    mediaControlGatewayActivity.showMediaControls = (Boolean) activityComponent.appComponent.showMediaControlsProvider.get();
                    return;
                }
                return;
            }
        }
    }
}
