/*
 * Implements a drag recognizer client that accepts every drag, ignores the drag start, move and
 * end events, and returns 0 on touch down. The class also carries static helpers that share no
 * state with each other: a Bluetooth-mode check, a parser that packs a major.minor.build string
 * into one comparable int, two factories that build pending-intent factories from a Context, and a
 * launcher that starts an activity and reports failure with a log line and a toast.
 */
package com.google.android.clockwork.home.gesture;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.clockwork.home.ios.notification.DefaultIosNotificationRenderer$PendingIntentFactory;
import com.google.android.clockwork.home.ios.sendmessage.Reply2iMessageNotificationCustomizer$PendingIntentFactory;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;
import com.google.android.wearable.app.R;

/**
 * Drag client that accepts every drag and ignores its events; also holds shared static helpers.
 */
public class SimpleDragClient implements DragRecognizerClient {
    /**
     * Returns true only when the mode read from the shared DefaultBluetoothModeManager instance
     * equals 2.
     */
    @Deprecated
    public static boolean isIos(Context context) {
        return ((BluetoothModeManager) DefaultBluetoothModeManager.INSTANCE.get(context)).getBluetoothMode() == 2;
    }

    /**
     * @return int that represents the version string that is in the following format:
     * major.minor.build
     *
     * @throws IllegalArgumentException if not in expected format.
     */
    public static int convertIosCompanionVersionToInt(String version) {
        int major = 0;
        int minor = 0;
        int build = 0;

        // The dot is escaped because split takes a regular expression; split also drops trailing
        // empty parts, so "1.2." yields two parts and is rejected below.
        String[] versionDigits = version.split("\\.");

        // Every failure, whether a wrong part count, an over-long part or a non-numeric part,
        // surfaces as the same IllegalArgumentException carrying the input string.
        if (versionDigits.length != 3
                // Major may have at most 3 digits, minor 2 and build 4.
                || !(versionDigits[0].length() <= 3)
                || !(versionDigits[1].length() <= 2)
                || !(versionDigits[2].length() <= 4)) {
            throw new IllegalArgumentException(
                    ("Version not in correct major.minor.build format:"
                            .concat(String.valueOf(version))));
        }

        try {
            major = Integer.parseInt(versionDigits[0]);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                    ("Version not in correct major.minor.build format:"
                            .concat(String.valueOf(version))));
        }

        try {
            minor = Integer.parseInt(versionDigits[1]);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                    ("Version not in correct major.minor.build format:"
                            .concat(String.valueOf(version))));
        }

        build = getBuild(versionDigits, version);

        // Packs the fields into separate decimal ranges, so "2.10.345" gives 2000000 + 100000 +
        // 345 = 2100345. Under the length limits the largest result is 999.99.9999 giving
        // 999999999, which fits in an int, and for non-negative parts the packed values compare in
        // the same order as the versions.
        return (major * 1000000) + (minor * 10000) + build;
    }

    /**
     * Parses only the first four characters of the build part, so "123456" would give 1234; a
     * parse failure is rethrown as IllegalArgumentException quoting the full version.
     */
    private static int getBuild(String[] versionDigits, String version) {
        int build;
        String buildString = versionDigits[2].length() > 4 ? versionDigits[2].substring(0, 4)
                : versionDigits[2];
        try {
            build = Integer.parseInt(buildString);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(
                    ("Version not in correct major.minor.build format:"
                            .concat(String.valueOf(version))));
        }

        return build;
    }

    /**
     * Accepts every drag regardless of position or velocity; the three callbacks below do nothing.
     */
    @Override
    public boolean validateDrag(float startX, float startY, float curX, float curY, float velocity) {
        return true;
    }

    @Override
    public void onDragStart(float startX, float startY) {
    }

    @Override
    public void onDrag(float dX, float dY, float tX, float tY) {
    }

    @Override
    public void onDragEnd(float dX, float dY, float tX, float tY, boolean isFling) {
    }

    public static DefaultIosNotificationRenderer$PendingIntentFactory
            fromContext$$STATIC$$(Context context) {
        return new DefaultIosNotificationRenderer$PendingIntentFactory(context);
    }

    public static Reply2iMessageNotificationCustomizer$PendingIntentFactory
            fromContext$$STATIC$$_2(Context context) {
        return new Reply2iMessageNotificationCustomizer$PendingIntentFactory(context);
    }

    /**
     * Starts the activity with no options bundle and returns true; if no activity resolves the
     * intent, logs a warning under the given tag, shows a long toast and returns false. Other
     * exceptions from startActivity propagate to the caller.
     */
    public static boolean startActivityFromUserAction$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D662RJ4E9NMIP1FCDNMST35DPQ2UIBEEHIMST1R9HL62TJ15TM62RJ75T9N8SJ9DPJJMJ31DPI74RR9CGNMUSPF89QMSP3CCKTIIMG_0(Context context, Intent intent,
            String enforcing) {
        try {
            context.startActivity(intent, null);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(enforcing, "activity not found.", e);
            Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    @Override
    public final int onTouchDown() {
        return 0;
    }
}
