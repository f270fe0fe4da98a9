package unnamed;

import android.content.Intent;

/**
 * A bridged action's remote intent: its type (1 to 3) and the parts of the intent that are put
 * into the action's "remote_intent" bundle.
 */
final class RemoteIntentSpec {
    public final int type;
    public final Object action;
    public final Object packageName;
    public final Object extras;
    public final int flags;

    RemoteIntentSpec(int type, Intent intent) {
        this.type = type;
        this.action = intent.getAction();
        this.packageName = intent.getPackage();
        this.extras = intent.getExtras();
        this.flags = intent.getFlags();
    }
}
