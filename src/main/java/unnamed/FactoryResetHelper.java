/*
 * Starts a factory reset 2000 ms after the call by posting a kind 0 DeferredAction to a new
 * Handler, which needs a Looper on the calling thread; it also holds the shared
 * RetainEsimReceiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class FactoryResetHelper {
    private static final long delayMillis = TimeUnit.SECONDS.toMillis(2);
    public static final BroadcastReceiver retainEsimReceiver = new RetainEsimReceiver();

    public static void performFactoryReset(Context context, boolean z) {
        new Handler().postDelayed(new DeferredAction(z, context, 0), delayMillis);
    }
}
