/*
 * Injects members into several sysui activities once their context is available.
 * onContextAvailable switches on the mode given at construction, casts the stored host to the
 * matching activity type, and fills its fields from the host's generated AmbientComponent and that
 * component's AppComponent. Each branch sets a flag on the host before injecting, so a repeated
 * callback for the same host does nothing. Modes 16, 18 and 19 select the provider chooser, media
 * control and remote action confirmation activities, and every other mode falls to the tile
 * chooser branch.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.os.Bundle;

import com.google.android.clockwork.sysui.experiences.complications.ProviderChooserActivity;
import com.google.android.clockwork.sysui.experiences.media.MediaControlActivity;
import com.google.android.clockwork.sysui.experiences.remoteaction.RemoteActionConfirmationActivity;
import com.google.android.clockwork.sysui.mainui.module.tiles.TileChooserActivity;

import java.util.ArrayList;

/**
 * The injection hook of the sysui hosts (calendar, complication chooser, media controls,
 * remote action confirmation, tile chooser): modes 14 to 19 and the default branch of the shared
 * ActivityInjector3, moved here verbatim so that the launcher's hosts do not pull in these.
 */
public final class SysUiActivityInjector implements OnContextAvailableListener {
    /**
     * The mode alone picks the branch and is never checked against the constructor that was used.
     * A mismatched pair fails with ClassCastException in that branch's cast.
     */
    private final int mode;
    /**
     * Stored as ComponentActivity and cast back in each branch: once to its injecting base type
     * for the flag and generatedComponent(), and once to the concrete activity for its fields.
     */
    public final ComponentActivity host;

    /**
     * The four constructors differ only in the parameter type they accept, and each stores mode
     * and host the same way.
     */
    public SysUiActivityInjector(BaseEventActivity baseEventActivity, int mode) {
        this.mode = mode;
        this.host = baseEventActivity;
    }

    public SysUiActivityInjector(InjectingActivity3 injectingActivity3, int mode) {
        this.mode = mode;
        this.host = injectingActivity3;
    }

    public SysUiActivityInjector(LazyComponentActivity lazyComponentActivity, int mode) {
        this.mode = mode;
        this.host = lazyComponentActivity;
    }

    public SysUiActivityInjector(InjectableActivity5 injectableActivity, int mode) {
        this.mode = mode;
        this.host = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppComponent appComponent;
        switch (mode) {
            case 16: {
                ComponentActivity streamActivity = this.host;
                BaseEventActivity baseEventActivity = (BaseEventActivity) streamActivity;
                // The flag is set before the component is fetched, so if injection throws
                // part-way, a later callback will not retry it.
                if (!baseEventActivity.injected) {
                    baseEventActivity.injected = true;
                    Object generatedComponent = baseEventActivity.generatedComponent();
                    ProviderChooserActivity providerChooserActivity = (ProviderChooserActivity) streamActivity;
                    AmbientComponent ambientComponent5 = (AmbientComponent) generatedComponent;
                    // The controller provider is wrapped with DoubleCheck.lazy, not resolved.
                    providerChooserActivity.controllerProvider = DoubleCheck.lazy(ambientComponent5.chooserControllerProvider);
                    // The handler receives six providers rather than their values, so resolving
                    // them is left to the handler.
                    providerChooserActivity.resultHandler = new ChooserResultHandler(ambientComponent5.appComponent.chooserSettingsProvider, ambientComponent5.appComponent.executorProvider, ambientComponent5.appComponent.apiKeyProvider, ambientComponent5.appComponent.chooserStateProvider, ambientComponent5.appComponent.loggerProvider, ambientComponent5.appComponent.chooserEventsProvider);
                    AppComponent appComponent5 = ambientComponent5.appComponent;
                    // Unlike the lazy controller, these values are resolved now with get(), so
                    // they are created during this callback. settingsSupplier is assigned as it
                    // is, without being resolved.
                    providerChooserActivity.smsHelper = (ApiKey) appComponent5.apiKeyProvider.get();
                    providerChooserActivity.executorProvider = (ExecutorProvider) ambientComponent5.appComponent.executorProvider.get();
                    providerChooserActivity.dataSourceHolder = (DataSourceHolder) ambientComponent5.dataSourceHolderProvider.get();
                    providerChooserActivity.featureRepository = ambientComponent5.appComponent.settingsSupplier;
                    return;
                }
                return;
            }
            case 18: {
                ComponentActivity streamActivity = this.host;
                InjectingActivity3 injectingActivity3 = (InjectingActivity3) streamActivity;
                if (!injectingActivity3.injected) {
                    injectingActivity3.injected = true;
                    Object component4 = injectingActivity3.generatedComponent();
                    MediaControlActivity mediaControlActivity = (MediaControlActivity) streamActivity;
                    AmbientComponent ambientComponent7 = (AmbientComponent) component4;
                    // The media dependencies are wrapped with DoubleCheck.lazy; the host
                    // object below is resolved at this point.
                    mediaControlActivity.backendProvider = DoubleCheck.lazy(ambientComponent7.mediaBackendProvider);
                    // Five dependencies are wrapped with DoubleCheck.lazy, so each is created at
                    // most once, on its first use.
                    mediaControlActivity.metricsProvider = DoubleCheck.lazy(ambientComponent7.appComponent.loggerProvider);
                    mediaControlActivity.lifecycleProvider = DoubleCheck.lazy(ambientComponent7.lifecycleProvider);
                    mediaControlActivity.dumpProvider = DoubleCheck.lazy(ambientComponent7.appComponent.dumpProvider);
                    mediaControlActivity.dependencyProvider = DoubleCheck.lazy(ambientComponent7.dependencyProvider);
                    MediaControlsHost mediaControlsHost = (MediaControlsHost) ambientComponent7.mediaControlsHostProvider.get();
                    // A new TileWrapper around the resolved host is made on every injection.
                    mediaControlActivity.contextHolder = new TileWrapper(mediaControlsHost);
                    mediaControlActivity.ambientEnabled = true;
                    // This receives the same settingsSupplier object that the provider chooser
                    // stores as featureRepository.
                    mediaControlActivity.isLowBitAmbient = ambientComponent7.appComponent.settingsSupplier;
                    return;
                }
                return;
            }
            case 19: {
                ComponentActivity streamActivity = this.host;
                LazyComponentActivity lazyComponentActivity = (LazyComponentActivity) streamActivity;
                // LazyComponentActivity and InjectableActivity5 use a flag named injectionDone,
                // where the other two hosts use injected.
                if (!lazyComponentActivity.injectionDone) {
                    lazyComponentActivity.injectionDone = true;
                    Object component5 = lazyComponentActivity.generatedComponent();
                    RemoteActionConfirmationActivity remoteActionConfirmationActivity = (RemoteActionConfirmationActivity) streamActivity;
                    AmbientComponent ambientComponent8 = (AmbientComponent) component5;
                    // The logger and store providers stay lazy, while the client, intent handler
                    // and both helpers are resolved during this callback.
                    remoteActionConfirmationActivity.loggerProvider = DoubleCheck.lazy(ambientComponent8.appComponent.loggerProvider);
                    remoteActionConfirmationActivity.remoteActionClient = (Shim) ambientComponent8.appComponent.remoteActionClientProvider.get();
                    remoteActionConfirmationActivity.intentHandler = (HomeUpdateNotifController) ambientComponent8.appComponent.intentHandlerProvider.get();
                    remoteActionConfirmationActivity.transitionHelper = (WearableHelper) ambientComponent8.appComponent.transitionHelperProvider.get();
                    remoteActionConfirmationActivity.overlayHelper = (WearableHelper) ambientComponent8.overlayHelperProvider.get();
                    // Taken from a component method instead of a provider field, and cast to
                    // TileWrapper.
                    remoteActionConfirmationActivity.snackbarManager = (TileWrapper) ambientComponent8.getLiveDataHolder();
                    remoteActionConfirmationActivity.storeProvider = DoubleCheck.lazy(ambientComponent8.appComponent.storeProvider);
                    return;
                }
                return;
            }
            // Every mode other than 16, 18 and 19 lands here, so the host must be an
            // InjectableActivity5 that is also a TileChooserActivity; otherwise a cast throws
            // ClassCastException.
            default: {
                ComponentActivity streamActivity = this.host;
                InjectableActivity5 injectableActivity5 = (InjectableActivity5) streamActivity;
                if (!injectableActivity5.injectionDone) {
                    injectableActivity5.injectionDone = true;
                    Object component6 = injectableActivity5.generatedComponent();
                    TileChooserActivity tileChooserActivity = (TileChooserActivity) streamActivity;
                    AmbientComponent ambientComponent9 = (AmbientComponent) component6;
                    AppComponent appComponent10 = ambientComponent9.appComponent;
                    // Both fields are resolved now. The executor comes from the same AppComponent
                    // provider the provider chooser uses.
                    tileChooserActivity.tileWrapper = (TileWrapper) appComponent10.tileChooserWrapperProvider.get();
                    tileChooserActivity.executorProvider = (ExecutorProvider) ambientComponent9.appComponent.executorProvider.get();
                    return;
                }
                return;
            }
        }
    }
}
