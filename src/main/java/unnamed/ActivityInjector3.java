/*
 * Injects dependencies into one of several activity types once the host's context becomes
 * available. The mode fixed at construction picks which branch of onContextAvailable runs. Most
 * branches follow one pattern: cast the stored host, check and set its injected flag so a repeat
 * callback does nothing, and fetch its generated component. For some hosts they also copy
 * providers from that component's app component into activity fields. Modes 3 and 13 instead hand
 * the work to the host's own inject method, and a mode with no matching case leaves the switch
 * without touching the host.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.os.Bundle;

import com.google.android.clockwork.common.wearable.preference.WearablePreferenceActivity;
import com.google.android.clockwork.wcs.complications.providers.WorldClockProviderConfigActivity;
import com.google.android.clockwork.home.hun.service.HeadsUpNotificationLauncherHelperActivity;
import com.google.android.clockwork.home.hun.service.HeadsUpNotificationRemoteInputActivity;
import com.google.android.clockwork.home.notificationsettings.NotificationSettingsPreferenceActivity;

import java.util.ArrayList;

/**
 * One OnContextAvailableListener shared by many host activities, with mode choosing the branch in
 * onContextReady. The constructors only store the host. The caller must pass the mode whose branch
 * casts to that host's type, or the casts there throw ClassCastException.
 */
public final class ActivityInjector3 implements OnContextAvailableListener {
    /**
     * Set once per instance; only 2, 3, 5, 6, 7, 8 and 13 reach a case in the switch below.
     */
    private final int mode;
    /**
     * Held as ComponentActivity so one field serves every constructor; each branch casts it back
     * to the concrete type it expects.
     */
    public final ComponentActivity host;

    public ActivityInjector3(InjectableAmbientActivity injectable, int mode) {
        this.mode = mode;
        this.host = injectable;
    }

    public ActivityInjector3(SelfInjectingActivity selfInjectingActivity, int mode) {
        this.mode = mode;
        this.host = selfInjectingActivity;
    }

    public ActivityInjector3(InjectingActivity4 injectingActivity, int mode) {
        this.mode = mode;
        this.host = injectingActivity;
    }

    public ActivityInjector3(InjectableActivity2 injectableActivity, int mode) {
        this.mode = mode;
        this.host = injectableActivity;
    }

    public ActivityInjector3(InjectableActivityWithFlag injectableActivity, int mode) {
        this.mode = mode;
        this.host = injectableActivity;
    }

    public ActivityInjector3(InjectingActivity2 injectingActivity, int mode) {
        this.mode = mode;
        this.host = injectingActivity;
    }

    public ActivityInjector3(ComponentInjectingActivity componentInjectingActivity, int mode) {
        this.mode = mode;
        this.host = componentInjectingActivity;
    }

    /**
     * Runs the branch for mode against the stored host. Modes 2 to 13 have their own branch (4 is
     * InjectableActivityInjector, 10 InjectableActivity4Injector, 11 BaseInjectedActivityInjector and
     * 12 BaseInjectedDialogActivityInjector, 9 FastPayActivityInjector now; 14 to 19 and the default branch are SysUiActivityInjector).
     */
    @Override
    public final void onContextAvailable(Context context) {
        AppComponent appComponent;
        switch (mode) {
            case 2: {
                ComponentActivity streamActivity = this.host;
                InjectableAmbientActivity injectableAmbientActivity = (InjectableAmbientActivity) streamActivity;
                // The flag is set before generatedComponent is called, so a second callback
                // returns at once even if the first one threw after this point.
                if (!injectableAmbientActivity.injected) {
                    injectableAmbientActivity.injected = true;
                    injectableAmbientActivity.generatedComponent();
                    // This cast throws ClassCastException if the host is not a
                    // WearablePreferenceActivity, so mode 2 only works for that subtype.
                    WearablePreferenceActivity wearablePreferenceActivity = (WearablePreferenceActivity) streamActivity;
                    return;
                }
                return;
            }
            // This branch checks no flag of its own, so every callback calls inject again.
            case 3:
                ((SelfInjectingActivity) this.host).inject();
                return;
            case 5: {
                ComponentActivity streamActivity = this.host;
                InjectingActivity4 injectingActivity = (InjectingActivity4) streamActivity;
                if (!injectingActivity.injected) {
                    injectingActivity.injected = true;
                    injectingActivity.generatedComponent();
                    // Throws ClassCastException unless the host is a
                    // WorldClockProviderConfigActivity.
                    WorldClockProviderConfigActivity worldClockProviderConfigActivity = (WorldClockProviderConfigActivity) streamActivity;
                    return;
                }
                return;
            }
            case 6: {
                ComponentActivity streamActivity = this.host;
                InjectableActivity2 injectableActivity2 = (InjectableActivity2) streamActivity;
                if (!injectableActivity2.injected) {
                    injectableActivity2.injected = true;
                    // The component is kept here because mode 6, unlike modes 2, 5 and 8, reads
                    // providers from it.
                    Object component2 = injectableActivity2.generatedComponent();
                    HeadsUpNotificationLauncherHelperActivity headsUpNotificationLauncherHelperActivity = (HeadsUpNotificationLauncherHelperActivity) streamActivity;
                    // The generated component must be an AmbientComponent; its appComponent
                    // supplies the providers below.
                    AmbientComponent ambientComponent2 = (AmbientComponent) component2;
                    AppComponent appComponent2 = ambientComponent2.appComponent;
                    // Both fields get DoubleCheck.lazy wrappers over the providers instead of
                    // values resolved with get().
                    headsUpNotificationLauncherHelperActivity.loggerProvider = DoubleCheck.lazy(appComponent2.loggerProvider)::get;
                    headsUpNotificationLauncherHelperActivity.themeProvider = DoubleCheck.lazy(ambientComponent2.appComponent.themeProvider)::get;
                    return;
                }
                return;
            }
            case 7: {
                ComponentActivity streamActivity = this.host;
                InjectableActivityWithFlag injectableActivityWithFlag = (InjectableActivityWithFlag) streamActivity;
                if (!injectableActivityWithFlag.injected) {
                    injectableActivityWithFlag.injected = true;
                    Object component3 = injectableActivityWithFlag.generatedComponent();
                    // Unlike mode 6, the launcher is fetched right away with get() and stored
                    // after a cast to RemoteInputLauncherFactory, so the provider runs during this
                    // callback.
                    AppComponent appComponent3 = ((AmbientComponent) component3).appComponent;
                    ((HeadsUpNotificationRemoteInputActivity) streamActivity).remoteInputLauncher = (RemoteInputLauncherFactory) appComponent3.remoteInputLauncherProvider.get();
                    return;
                }
                return;
            }
            case 8: {
                ComponentActivity streamActivity = this.host;
                InjectingActivity2 injectingActivity2 = (InjectingActivity2) streamActivity;
                if (!injectingActivity2.injected) {
                    injectingActivity2.injected = true;
                    injectingActivity2.generatedComponent();
                    // Throws ClassCastException unless the host is a
                    // NotificationSettingsPreferenceActivity.
                    NotificationSettingsPreferenceActivity notificationSettingsPreferenceActivity = (NotificationSettingsPreferenceActivity) streamActivity;
                    return;
                }
                return;
            }
            // Like mode 3, this delegates wholly to the host and keeps no flag.
            case 13:
                ((ComponentInjectingActivity) this.host).inject();
                return;
        }
    }
}
