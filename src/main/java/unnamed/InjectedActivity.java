package unnamed;

import android.app.Activity;
import android.os.Bundle;

import android.content.Context;

import com.google.android.clockwork.home.companion.remoteaction.RemoteActionConfirmationActivity;
import com.google.android.clockwork.home.hun.HeadsUpNotificationLauncherHelperActivity;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.media.MediaControlGatewayActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Base of the small launcher activities whose collaborators are set as public fields before
 * onCreate (media gateway, heads-up launcher helper, remote action confirmation).
 */
public abstract class InjectedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The heads-up launcher helper counts its taps with the process's visits logger, made
        // lazily: the activity's first resume asks for it.
        if (this instanceof HeadsUpNotificationLauncherHelperActivity) {
            ((HeadsUpNotificationLauncherHelperActivity) this).eventLogger =
                    DoubleCheck.lazy((Provider) () -> HomeVisitsLogger.INSTANCE.get(this));
        }
        // The media controls gateway gets its launcher from the application component.
        if (this instanceof MediaControlGatewayActivity) {
            ((MediaEntryPoint) ((GeneratedComponentManager) getApplication()).generatedComponent())
                    .injectMediaControlGatewayActivity((MediaControlGatewayActivity) this);
        }
        // The remote action confirmation screen: its router sends the phone the remote action the
        // intent names (the referrer allowlist flag limits what other apps may ask), the client
        // connection hides and restores heads-up notifications, a new overlay per confirmation, and
        // the process's event logger. Deep links with the phone go to OpenDeepLinkService, not here,
        // so the router gets no deep link client.
        if (this instanceof RemoteActionConfirmationActivity) {
            RemoteActionConfirmationActivity activity = (RemoteActionConfirmationActivity) this;
            Context context = getApplicationContext();
            AppComponent component = (AppComponent) ((GeneratedComponentManager) context).generatedComponent();
            activity.intentRouter = new HomeUpdateNotifController(context, (Provider) null,
                    (String) WearFlags.remoteActionConfirmationActivityReferrerAllowlist.get(),
                    new DependencyBundle((CompanionCapabilityFetcher) component.companionCapabilityFetcherProvider.get(), context));
            activity.clientFactory = new Shim(context, (ExecutorProvider) ExecutorManager.flags.get(context));
            activity.popupProvider = ConfirmationOverlay::new;
            activity.loggerProvider = component.syncManagerProvider::get;
        }
        super.onCreate(savedInstanceState);
    }
}
