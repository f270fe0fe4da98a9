package unnamed;

import android.app.Activity;
import android.os.Bundle;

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
        super.onCreate(savedInstanceState);
    }
}
