package unnamed;

import android.support.wearable.activity.WearableActivity;

/**
 * Base of the full-screen activities shown on the watch (setup screens, agenda, brightness). Subclasses
 * set their own layout and take the ambient callbacks of the wearable activity.
 */
public abstract class OobeBaseActivity extends WearableActivity {
}
