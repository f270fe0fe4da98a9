package unnamed;

import android.content.Context;
import android.os.Vibrator;

import androidx.wear.ambient.AmbientDelegate;

/**
 * The wearable listener service's handlers: the application context, the vibrator, the end-call
 * sender, the call dispatcher and the call helpers' providers (split from ImageResourceLoader,
 * which held this meaning under the same field names).
 */
public final class WearableListenerHandlers {
    public final Object bundle;
    public final Object cache;
    public final Object context;
    public final Object counter;
    public final Object enabled;
    public final Object receiver;
    public final Object alarmManager;

    public WearableListenerHandlers(Context applicationContext, Provider2 callEndUtils, Provider2 rttTranscriptUtils, ElapsedTimes blockedNumbersUtil, AmbientDelegate ambientDelegate, Provider2 rendezvouzHelper, EndCallSender endCallSender) {
        // Keeps the application context rather than the one passed in.
        this.bundle = applicationContext.getApplicationContext();
        this.receiver = (Vibrator) applicationContext.getSystemService(Vibrator.class);
        this.enabled = endCallSender;
        this.alarmManager = new TilesBackendDataController(applicationContext, rttTranscriptUtils, blockedNumbersUtil, ambientDelegate);
        this.context = callEndUtils;
        this.cache = rttTranscriptUtils;
        this.counter = rendezvouzHelper;
    }
}
