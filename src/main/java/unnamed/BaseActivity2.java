package unnamed;

import android.app.Activity;

/**
 * Base of the plain watch activities (account screens, search springboard).
 */
public abstract class BaseActivity2 extends Activity {
}
