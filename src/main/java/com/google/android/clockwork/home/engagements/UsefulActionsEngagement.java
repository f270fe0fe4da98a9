/*
 * Defines an engagement that posts a notification inviting the user to try one of the useful
 * actions, then carries out the action they choose. getBuilder fills in a stream item whose tap
 * opens UsefulActionsEngagementActivity. onAction maps each action string to an intent from
 * UsefulActionsIntentProvider, launches it in a new task and logs the matching user action under
 * this engagement's id. These action strings are the ones UsefulActionsAvailabilityProvider
 * checks.
 */
package com.google.android.clockwork.home.engagements;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwUserEngagementLog$CwUserEngagementUserAction;

/** Notification prompting the user to do something useful. */
public final class UsefulActionsEngagement extends Engagement {
    public UsefulActionsEngagement(int presentationFlags, int earliestPresentationHour,
            int latestPresentationHour) {
        super(presentationFlags, earliestPresentationHour, latestPresentationHour);
    }

    @Override
    public final boolean shouldPostNotification(EngagementsController controller) {
        // Posting is unconditional here; the controller is not consulted.
        return true;
    }

    @Override
    public final int getEarliestPresentationHour() {
        // The presentation window and expiry are fixed constants, so these getters return 2, 9 and
        // 12 whatever hours were passed to the constructor.
        return 2;
    }

    @Override
    public final int getLatestPresentationHour() {
        return 9;
    }

    @Override
    public final int getExpirationHour() {
        return 12;
    }

    @Override
    public final StreamItemDataImpl$Builder getBuilder(EngagementsController controller,
            String localPackageName, String tag) {
        Context context = controller.context;

        StreamItemDataImpl$Builder engagement = new StreamItemDataImpl$Builder();
        engagement.localPackageName = localPackageName;
        engagement.tag = tag;
        engagement.color = context.getColor(R.color.cw_system_notification);

        // Set the pending intent that will be triggered when the notification is tapped.
        StreamItemDataImpl$Builder contentBuilder = engagement.setContentIntent(PendingIntent.getActivity(
                        context, 0, new Intent().setClassName(context, "com.google.android.clockwork.home.engagements.UsefulActionsEngagementActivity"),
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setContentIntentLaunchesActivity(/* contentIntentLaunchesActivity= */ true);

        // The item's main page is set through the builder's main-page field, and the title, body
        // text and icon set below are what the user sees on the notification.
        ImageProviders mainPage = contentBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
        mainPage.title = context.getString(R.string.w2_engagement_useful_actions_title);
        mainPage.notificationContentText =
                context.getString(R.string.w2_engagement_useful_actions_body);
        mainPage.streamItemImageLoader = ImageProviders.newResourceBasedProvider(
                context, 0, R.drawable.ic_tut_fab);
        return contentBuilder;
    }

    @Override
    public final void onAction(EngagementsController controller, String action) {
        // Only the contact-a-friend intent needs the context, so a provider is created on each
        // call; the other two intents come from static factories.
        UsefulActionsIntentProvider intentProvider =
                new UsefulActionsIntentProvider(controller.context);
        // A null action would throw NullPointerException from this String switch, while unknown
        // strings are logged and nothing is launched or recorded.
        switch (action) {
            case "com.google.android.clockwork.home.engagements.action.SHOW_AGENDA":
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is
                // not an Activity, and setFlags replaces any flags already on the new intent. The
                // activity is started before the event is logged, so a launch that throws skips
                // the logging.
                controller.context.startActivity(UsefulActionsIntentProvider.createShowAgendaIntent()
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                controller.logUserActionEvent(id,
                        Cw$CwUserEngagementLog$CwUserEngagementUserAction.ACTION_SHOW_AGENDA);
                break;
            case "com.google.android.clockwork.home.engagements.action.START_A_WORKOUT":
                controller.context.startActivity(UsefulActionsIntentProvider.createStartAWorkoutIntent()
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                controller.logUserActionEvent(id,
                        Cw$CwUserEngagementLog$CwUserEngagementUserAction.ACTION_START_A_WORKOUT);
                break;
            case "com.google.android.clockwork.home.engagements.action.CONTACT_A_FRIEND":
                controller.context.startActivity(intentProvider.createContactAFriendIntent()
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                controller.logUserActionEvent(id,
                        Cw$CwUserEngagementLog$CwUserEngagementUserAction.ACTION_CONTACT_A_FRIEND);
                break;
            default:
                Log.e("Engagements", "unknown action:" + action);
                break;
        }
    }
}
