package unnamed;

import android.app.Activity;
import android.view.ViewConfiguration;

/**
 * The media controls' window helper: set up with the activity's display, it keeps the scroll
 * factor that scales rotary input on that display.
 */
public final class ActivityWindowHelper {
    public final Activity activity;
    /** Pixels scrolled per unit of the rotary axis; 0 until set up. */
    public float scrollFactor;

    public ActivityWindowHelper(Activity activity) {
        this.activity = activity;
    }

    public final void setUp() {
        this.scrollFactor = ViewConfiguration.get(activity).getScaledVerticalScrollFactor();
    }
}
