package unnamed;

import android.app.Activity;

/**
 * Base of the account sync screen that offers the sync link over NFC. A subclass sets its layout,
 * starts the tag emulation, then calls initializeContent.
 */
public class NfcBaseActivity extends Activity {
    /**
     * Called once the layout is set. The base screen shows the layout as it is and adds nothing;
     * a subclass that fills views in overrides it.
     */
    protected void initializeContent() {
    }
}
