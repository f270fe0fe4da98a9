package unnamed;

import android.app.Activity;

/**
 * Base of the home's browsing activities (media browser).
 */
public abstract class HomeBaseActivity extends Activity {
}
