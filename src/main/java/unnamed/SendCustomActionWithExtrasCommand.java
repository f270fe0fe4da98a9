/*
 * Command that forwards its custom action name and extras bundle to the MediaActionListener2 given
 * to onResult. The argument must implement that interface or the cast throws.
 */
package unnamed;

import android.os.Bundle;

public final class SendCustomActionWithExtrasCommand implements MediaItemCallback {
    public final String action;
    public final Bundle extras;

    public SendCustomActionWithExtrasCommand(String action, Bundle extras) {
        this.action = action;
        this.extras = extras;
    }

    @Override
    public final void onResult(Object obj) {
        ((MediaActionListener2) obj).onCustomAction(this.action, this.extras);
    }
}
