package unnamed;

import android.app.Activity;

/**
 * Base of the small launcher activities whose collaborators are set as public fields before
 * onCreate (media gateway, heads-up launcher helper, remote action confirmation).
 */
public abstract class InjectedActivity extends Activity {
}
