package com.google.android.clockwork.home.engagements;

import android.content.Context;
import android.content.Intent;


/**
 * Class to provide intents to be used as useful actions.
 */
public final class UsefulActionsIntentProvider {
    private final Context context;

    public UsefulActionsIntentProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns an intent that will send the user to the agenda.
     */
    public static Intent createShowAgendaIntent() {
        // Implicit intent answered by any installed calendar app. supportsAction checks that a
        // handler exists before this action is offered.
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_APP_CALENDAR);
    }

    /**
     * Returns an intent that will send the user to the contact a friend screen.
     */
    public final Intent createContactAFriendIntent() {
        // Explicit intent to a class in this app. It needs the context, which is why this method
        // is not static.
        return new Intent().setClassName(context, "com.google.android.clockwork.sysui.experiences.contacts.ContactsActivity");
    }

    /**
     * Returns an intent that will start a workout in fit.
     */
    public static Intent createStartAWorkoutIntent() {
        // setTypeAndNormalize lowercases the MIME type and clears any data URI. The intent carries
        // only the action and the type.
        return new Intent("vnd.google.fitness.TRACK")
                .setTypeAndNormalize("vnd.google.fitness.activity/other");
    }
}
