package unnamed;

import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;

import com.google.android.clockwork.home.media.MediaControlActivity;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the activities that keep showing in ambient mode (media controls, app pages). Subclasses
 * take the ambient callbacks of the wearable activity.
 */
public abstract class AmbientActivity extends WearableActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The media controls get their loggers and auto launch helper from the application
        // component before their onCreate reads them.
        if (this instanceof MediaControlActivity) {
            ((MediaEntryPoint) ((GeneratedComponentManager) getApplication()).generatedComponent())
                    .injectMediaControlActivity((MediaControlActivity) this);
        }
        super.onCreate(savedInstanceState);
    }
}
