/*
 * Intent listener that, for type 0, starts the intent as a service through the held Context; no
 * other type is handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ServiceStarter implements IntentListener {

    private final int type;
    public final Context context;

    public ServiceStarter(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void handle(Intent intent) {
        switch (type) {
            case 0:
                context.startService(intent);
                return;
            default:
                throw null;
        }
    }
}
