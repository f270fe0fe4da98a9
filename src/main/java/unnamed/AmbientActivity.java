package unnamed;

import android.support.wearable.activity.WearableActivity;

/**
 * Base of the activities that keep showing in ambient mode (media controls, app pages). Subclasses
 * take the ambient callbacks of the wearable activity.
 */
public abstract class AmbientActivity extends WearableActivity {
}
