package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The complication location client's failure callback (split from IntentErrorHandler, whose
 * LOCATION instance and kind 1 it was).
 */
public final class LocationFailureLogger implements OnFailureListener {
    public static final LocationFailureLogger LOCATION = new LocationFailureLogger();

    @Override
    public final void onFailure(Exception exception) {
                long staleMillis = ComplicationLocationClient.staleLocationMillis;
                // Location failures go to exception reporting rather than to a warning log.
                LogUtil.delegate.debugLocationFailure(exception);
    }

    private LocationFailureLogger() {
    }
}
