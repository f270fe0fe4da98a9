/*
 * Runs one-time component setup for ten retail splash activities when each activity's context
 * becomes available. A constructor stores the activity, one of ComponentBase2 to ComponentBase11,
 * together with a type number. Once the injector is added as an OnContextAvailableListener,
 * onContextAvailable switches on that number. It casts the stored activity back to its matching
 * base class and, the first time only, sets its ready flag and asks it for its generated
 * component. One class serves all ten activities, so the type passed in must match the base class
 * given to the constructor.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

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

public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Typed as the common ComponentActivity supertype so one field can hold any of the ten bases;
     * each switch case narrows it back with a cast.
     */
    final ComponentActivity target;
    /**
     * 2 to 11 the retail splash activities (0, the screen brightness activity, is in
     * ScreenBrightnessActivityInjector, 1 WatchFacePickerAllFacesActivity in ActivityInjectorOrphans,
     * and the media control gateway activity in MediaControlGatewayActivityInjector).
     */
    private final int type;

    /**
     * Each constructor body makes the same two assignments and differs only in the base class it
     * accepts. The int must be the number whose case casts to that class, e.g. ComponentBase2 with
     * 2; otherwise onContextAvailable throws ClassCastException at the first cast.
     */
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

    /**
     * ComponentActivity dispatches this during its onCreate, so the component is requested before
     * the activity's own setup continues. A type outside 2 to 11 matches no case, and the method
     * returns without doing anything.
     */
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.type) {
            case 2: {
                ComponentActivity target = this.target;
                ComponentBase2 componentBase2 = (ComponentBase2) target;
                // The ready flag limits setup to once per activity instance even if the listener
                // is dispatched again. It is set before generatedComponent() is called, so if that
                // call throws, a later dispatch does not retry.
                if (!componentBase2.ready) {
                    componentBase2.ready = true;
                    componentBase2.generatedComponent();
                    RetailBatterySaverActivity activity = (RetailBatterySaverActivity) target;
                }
                // Returning inside each case stops one activity's setup from falling through into
                // the next case's cast.
                return;
            }
            // Cases 3 to 11 repeat case 2 step for step and differ only in the base class checked
            // and the activity class cast to. For example, type 3 pairs ComponentBase3 with
            // RetailBrightnessActivity, and type 11 pairs ComponentBase11 with
            // RetailVoiceInputActivity.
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
        }
    }
}
