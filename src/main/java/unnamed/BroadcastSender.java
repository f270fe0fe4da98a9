/*
 * Wraps a Context whose sendBroadcast carries the companion MAC intent.
 */
package unnamed;

import android.content.Context;

public final class BroadcastSender implements DataStore {

    public final Context context;

    public BroadcastSender(Context context) {
        this.context = context;
    }
}
