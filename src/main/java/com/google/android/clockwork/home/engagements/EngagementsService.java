package com.google.android.clockwork.home.engagements;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.stream.StreamBackendInitializer;

/**
 * Runs the engagement flow's steps off the main thread: each intent built by one of the create
 * methods names one step, which this service hands to an EngagementsController.
 */
public class EngagementsService extends IntentService {
    private static final String TAG = "Engagements";

    static final String ACTION_RESTART_ENGAGEMENTS =
            "com.google.android.clockwork.home.engagements.RESTART_ENGAGEMENTS";
    static final String ACTION_SETUP_COMPLETE =
            "com.google.android.clockwork.home.engagements.SETUP_COMPLETE";
    static final String ACTION_ENGAGEMENTS_DISABLED_CHANGED =
            "com.google.android.clockwork.home.engagements.ENGAGEMENTS_DISABLED_CHANGED";
    static final String ACTION_PRESENT_ENGAGEMENT =
            "com.google.android.clockwork.home.engagements.PRESENT_ENGAGEMENT";
    static final String ACTION_EXPIRE_ENGAGEMENT =
            "com.google.android.clockwork.home.engagements.EXPIRE_ENGAGEMENT";
    static final String ACTION_ENGAGEMENT_DISMISSED =
            "com.google.android.clockwork.home.engagements.ENGAGEMENT_DISMISSED";
    static final String ACTION_HANDLE_TIME_CHANGED =
            "com.google.android.clockwork.home.engagements.HANDLE_TIME_CHANGED";

    static final String EXTRA_ENGAGEMENT_ID = "engagement_id";
    static final String EXTRA_ENGAGEMENTS_DISABLED = "engagements_disabled";

    public EngagementsService() {
        super("EngagementsService");
    }

    public static void startServiceWithIntent(Context context, Intent intent) {
        context.startService(intent.setClass(context, EngagementsService.class));
    }

    /** A service pending intent per engagement id, so each engagement's alarm replaces only its own. */
    public static PendingIntent createPendingIntent(Context context, int id, Intent intent) {
        return PendingIntent.getService(context, id,
                intent.setClass(context, EngagementsService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static Intent createRestartEngagementsIntent() {
        return new Intent(ACTION_RESTART_ENGAGEMENTS);
    }

    public static Intent createSetupCompleteIntent() {
        return new Intent(ACTION_SETUP_COMPLETE);
    }

    public static Intent createOnEngagementsDisabledChangedIntent(boolean disabled) {
        return new Intent(ACTION_ENGAGEMENTS_DISABLED_CHANGED)
                .putExtra(EXTRA_ENGAGEMENTS_DISABLED, disabled);
    }

    public static Intent createPresentEngagementIntent(int id) {
        return new Intent(ACTION_PRESENT_ENGAGEMENT).putExtra(EXTRA_ENGAGEMENT_ID, id);
    }

    public static Intent createExpireEngagementIntent(int id) {
        return new Intent(ACTION_EXPIRE_ENGAGEMENT).putExtra(EXTRA_ENGAGEMENT_ID, id);
    }

    public static Intent createEngagementDismissedIntent(int id) {
        return new Intent(ACTION_ENGAGEMENT_DISMISSED).putExtra(EXTRA_ENGAGEMENT_ID, id);
    }

    public static Intent createHandleTimeChangedIntent() {
        return new Intent(ACTION_HANDLE_TIME_CHANGED);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        EngagementsController controller = new EngagementsController(this,
                CwEventLogger.getInstance(this),
                ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(this))
                        .getStreamManager(),
                null);
        int id = intent.getIntExtra(EXTRA_ENGAGEMENT_ID, -1);
        switch (intent.getAction()) {
            case ACTION_RESTART_ENGAGEMENTS:
                controller.restartEngagements();
                break;
            case ACTION_SETUP_COMPLETE:
                // Day zero is the first setup completion; a repeated broadcast keeps it.
                if (!controller.isSetUp()) {
                    controller.dayZeroTime = System.currentTimeMillis();
                    controller.prefs.prefs.edit()
                            .putLong("engagements:setup_completed_timestamp", controller.dayZeroTime)
                            .apply();
                }
                controller.restartEngagements();
                break;
            case ACTION_ENGAGEMENTS_DISABLED_CHANGED:
                controller.engagementsDisabled =
                        intent.getBooleanExtra(EXTRA_ENGAGEMENTS_DISABLED, false);
                controller.restartEngagements();
                break;
            case ACTION_PRESENT_ENGAGEMENT:
                if (!controller.engagementsDisabled) {
                    controller.tryToPresentEngagement(id);
                    controller.scheduleNextEngagement();
                }
                break;
            case ACTION_EXPIRE_ENGAGEMENT:
            case ACTION_ENGAGEMENT_DISMISSED:
                // An expired engagement counts as dismissed, so the next one can follow.
                controller.onEngagementDismissed(id);
                controller.scheduleNextEngagement();
                break;
            case ACTION_HANDLE_TIME_CHANGED:
                // The alarms are wall-clock times: they are armed again against the new time.
                controller.restartEngagements();
                break;
            default:
                Log.w(TAG, "Unknown engagements action: " + intent.getAction());
        }
    }
}
