/*
 * Acts as a context-available listener that injects dependencies into a watch-face picker activity
 * once. The constructor keeps the activity as a ComponentActivity together with a type.
 * onContextAvailable checks the type, casts the activity back, and on the first call marks it
 * injected and copies three values from its generated component into the all-faces activity's
 * fields. Calls for any type other than 1 do nothing.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerAllFacesActivity;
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
 * ActivityInjector's type 1 (the sysui watch-face picker's all-faces activity), which no project class
 * constructs and whose activity base is declared nowhere (split from it). Out of the build.
 */
public final class ActivityInjectorOrphans implements OnContextAvailableListener {
    final ComponentActivity target;
    private final int type;

    /**
     * The only constructor takes a WatchFacePickerActivityBase, so the cast back from target
     * cannot fail for objects built here; the int becomes the type.
     */
    public ActivityInjectorOrphans(WatchFacePickerActivityBase watchFacePickerActivityBase, int i) {
        this.type = i;
        this.target = watchFacePickerActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.type) {
            case 1: {
                ComponentActivity target = this.target;
                WatchFacePickerActivityBase watchFacePickerActivityBase = (WatchFacePickerActivityBase) target;
                // The flag is set before the component is read and the casts run, so if one of
                // them throws, later calls skip injection rather than retry it.
                if (!watchFacePickerActivityBase.injected) {
                    watchFacePickerActivityBase.injected = true;
                    Object component = watchFacePickerActivityBase.generatedComponent();
                    // The cast fails unless the target is a WatchFacePickerAllFacesActivity.
                    WatchFacePickerAllFacesActivity watchFacePickerAllFacesActivity = (WatchFacePickerAllFacesActivity) target;
                    // The component comes back as an Object and must be an ActivityComponentImpl,
                    // or this cast throws.
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
                    // Each value is taken from its provider's get() at injection time and stored;
                    // this listener never updates the fields afterwards.
                    watchFacePickerAllFacesActivity.rotaryScrollHelper = (RotaryScrollHelper) activityComponent.appComponent.rotaryScrollHelperProvider.get();
                    // Only this value comes from the activity component; the others are app wide.
                    watchFacePickerAllFacesActivity.homeUpdateNotifController = (HomeUpdateNotifController) activityComponent.homeUpdateNotifControllerProvider.get();
                    watchFacePickerAllFacesActivity.executorProvider = (ExecutorProvider) activityComponent.appComponent.executorProviderProvider.get();
                }
                return;
            }
        }
    }
}
