package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;

import com.google.android.clockwork.home.flags.FeatureFlags;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Counts short visits to the auto-launched media controls. The media activity records when it
 * became active and, when it closes after a short session, counts the session and may post a
 * notification that offers to turn auto launch off.
 */
public final class AutoLaunchHelper {
    /** Sessions shorter than this count as short. */
    public static final long SHORT_SESSION_MILLIS = TimeUnit.SECONDS.toMillis(5L);

    public final Context context;
    /** Gives the wall clock. */
    public final Provider clockProvider;
    /** Gives the event logger. */
    public final Provider eventLoggerProvider;
    /** Stored number of short sessions counted so far. */
    public final PreferenceAccessor sessionCount;
    public final FeatureFlags featureFlags;
    public final NotificationManager notificationManager;
    public final PowerManager powerManager;
    /** Wall time when the activity became active, 0 until then. */
    public long activeSinceMillis;

    public AutoLaunchHelper(Context context, Provider clockProvider, Provider eventLoggerProvider,
            PreferenceAccessor sessionCount) {
        this.context = context;
        this.clockProvider = clockProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.sessionCount = sessionCount;
        this.featureFlags = (FeatureFlags) FeatureFlags.INSTANCE.get(context);
        this.notificationManager = context.getSystemService(NotificationManager.class);
        this.powerManager = context.getSystemService(PowerManager.class);
    }
}
