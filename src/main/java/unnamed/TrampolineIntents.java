package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** PendingIntents that start an activity from a complication tap. */
public final class TrampolineIntents {
    private TrampolineIntents() {
    }

    /**
     * Starts the given activity intent. Request code 0 and FLAG_UPDATE_CURRENT: a later call for an
     * equal intent updates the same PendingIntent.
     */
    public static PendingIntent createActivityIntent(Context context, Intent intent) {
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
