package unnamed;

import android.app.Activity;

import com.google.android.clockwork.home.module.oobe.OobeServiceBase$OobeServiceConnectionImpl;

/**
 * The What's New screen's link to the launcher's tutorial service: bound from start to stop, it
 * hands the screen's tutorial events on (queued until the service connects).
 */
public final class WhatsNewView {
    private final Activity activity;
    private final OobeServiceBase$OobeServiceConnectionImpl connection =
            new OobeServiceBase$OobeServiceConnectionImpl();

    /** The screen passes false; no code that reads the flag survives, so nothing reads it. */
    public WhatsNewView(Activity activity, boolean unusedFlag) {
        this.activity = activity;
    }

    public final void start() {
        this.connection.bind(this.activity);
    }

    public final void stop() {
        this.activity.unbindService(this.connection);
    }

    /** Sends a tutorial event, such as 8 (start the tutorial from What's New). */
    public final void onEvent(int eventType) {
        this.connection.onStreamItemEvent(eventType);
    }
}
