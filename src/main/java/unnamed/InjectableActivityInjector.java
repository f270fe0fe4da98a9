package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import com.google.android.clockwork.home.complications.providers.LauncherProviderConfigActivity;

/**
 * The injection hook of InjectableActivity (the launcher complication's config activity): the
 * mode-4 branch of the shared ActivityInjector3, moved here verbatim so that this host does not
 * pull in the other hosts of that hub.
 */
public final class InjectableActivityInjector implements OnContextAvailableListener {
    public final ComponentActivity host;

    public InjectableActivityInjector(InjectableActivity injectableActivity) {
        this.host = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppComponent appComponent;
        ComponentActivity streamActivity = this.host;
        InjectableActivity injectableActivity = (InjectableActivity) streamActivity;
        // The guard uses injectionDone here instead of injected.
        if (!injectableActivity.injectionDone) {
            injectableActivity.injectionDone = true;
            Object component = injectableActivity.generatedComponent();
            LauncherProviderConfigActivity launcherProviderConfigActivity = (LauncherProviderConfigActivity) streamActivity;
            AmbientComponent ambientComponent = (AmbientComponent) component;
            // settingsSupplier is copied as a field of the app component, while
            // componentResolver below is resolved at this point through its provider.
            launcherProviderConfigActivity.settingsSupplier = ambientComponent.appComponent.settingsSupplier;
            appComponent = ambientComponent.appComponent;
            launcherProviderConfigActivity.componentResolver = (DataItemReader) appComponent.componentResolverProvider.get();
            return;
        }
        return;
    }
}
