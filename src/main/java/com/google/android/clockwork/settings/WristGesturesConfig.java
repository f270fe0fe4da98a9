package com.google.android.clockwork.settings;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

/**
 * Manages user-configurable wrist gestures support.
 */
public final class WristGesturesConfig {

    /**
     * Current enablement state of wrist gestures.
     */
    public boolean wristGesturesEnabledManually;
    public boolean wristGesturesEnabledProgrammatic;
    public boolean masterWristGesturesEnabled;
    public boolean upDownGesturesEnabled;
    public boolean ungazeEnabled;

    /**
     * Observer that refreshes the wrist gestures state on changes.
     */
    public ContentObserver observer = null;

    /**
     * Handler to be used during initialization of ContentObserver. {@code null} until registered.
     */
    public Handler handler = null;

    public final Context context;

    public WristGesturesConfig(Context context) {
        // The application context is kept so the static queries outlive any Activity or Service
        // that created this.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns true if Wrist Gestures are enabled manually or programmatically and
     * the master gestures setting is enabled.
     */
    public boolean isWristGesturesEnabled() {
        // State comes only from the cached fields. Calling this before a handler is assigned
        // throws instead of returning the unset false values.
        if (handler == null) {
            throw new IllegalStateException("Attempting to access state without registering.");
        }
        return ((wristGesturesEnabledManually || wristGesturesEnabledProgrammatic)
                && masterWristGesturesEnabled);
    }

    /**
     * Returns true if Wrist Gestures are manually enabled by the user and the master
     * gestures setting is enabled.
     */
    public static boolean isWristGesturesEnabledManually(final Context context) {
        boolean retval = false;
        // With master gestures off, the manual setting is not queried and false is returned.
        if (isMasterWristGesturesEnabled(context)) {
            int status = SettingsContract.queryIsValueEqualsForKeyStrict(
                    context.getContentResolver(), SettingsContract.WRIST_GESTURES_ENABLED_URI,
                    "com.google.android.clockwork.settings.prop_wrist_gest_enabled");
            // -1 marks a failed query and is logged. It counts as disabled, as does any value
            // other than 1.
            if (status == -1) {
                Log.e("WristGestureConfig", "Error retrieving wrist gestures " +
                        "enabled manually state.");
            }
            retval = (status == 1);
        }
        return retval;
    }

    /**
     * Returns true if Wrist Gestures are programmatically enabled and
     * the master gestures setting is enabled.
     */
    public static boolean isWristGesturesEnabledProgrammatic(final Context context) {
        boolean retval = false;
        // With master gestures off, the programmatic setting is not queried and false is returned.
        if (isMasterWristGesturesEnabled(context)) {
            int status = SettingsContract.queryIsValueEqualsForKeyStrict(
                    context.getContentResolver(),
                    SettingsContract.WRIST_GESTURES_ENABLED_PROGRAMMATIC_URI,
                    "com.google.android.clockwork.settings.prop_wrist_gest_enabled_programmatic");
            if (status == -1) {
                Log.e("WristGestureConfig", "Error retrieving wrist gestures " +
                        "enabled programmatically state.");
            }
            retval = (status == 1);
        }
        return retval;
    }

    /**
     * Queries the provider on every call. Nothing is cached by the static helpers.
     */
    public static boolean isMasterWristGesturesEnabled(final Context context) {
        int status = SettingsContract.queryIsValueEqualsForKeyStrict(
                context.getContentResolver(),
                SettingsContract.MASTER_GESTURES_ENABLED_URI,
                "master_gestures_enabled");
        // A failed query is logged and reads as disabled, which also turns off the manual and
        // programmatic checks.
        if (status == -1) {
            Log.e("WristGestureConfig", "Error retrieving gestures master enabled state.");
        }
        return (status == 1);
    }

    public static boolean isUpDownGesturesEnabled(final Context context) {
        int status = SettingsContract.queryIsValueEqualsForKeyStrict(
                context.getContentResolver(),
                SettingsContract.UPDOWN_GESTURES_ENABLED_URI,
                "updown_gestures_enabled");
        if (status == -1) {
            Log.e("WristGestureConfig", "Error retrieving up/down gestures enabled state.");
        }
        return (status == 1);
    }

    /**
     * Independent of the master setting. Ungaze is not gated by it here.
     */
    public static boolean isUngazeEnabled(final Context context) {
        int status = SettingsContract.queryIsValueEqualsForKeyStrict(
                context.getContentResolver(),
                SettingsContract.UNGAZE_ENABLED_URI,
                "ungaze_enabled");
        if (status == -1) {
            Log.e("WristGestureConfig", "Error retrieving ungaze enabled state.");
        }
        return (status == 1);
    }
}
