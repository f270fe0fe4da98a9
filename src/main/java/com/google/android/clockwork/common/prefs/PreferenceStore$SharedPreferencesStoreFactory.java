/*
 * Gathers static helpers next to a lazy-supplier creator: typed PreferenceStore factories, a
 * reader for setup commands exposed by a ContentProvider, and rules for deciding whether a stream
 * item interrupts the user and which vibration pattern it uses. isInterruptive works from an
 * importance value taken from the item's channel or derived from the item's own priority and
 * interruptive flag, then asks isNoisy, which in turn calls getVibrationPattern. Items with no
 * channel or on the default channel use the item's own fields; items on any other channel use the
 * channel's settings. createNewInstance lets a lazy supplier build a LoggingPolicies for a
 * Context.
 */
package com.google.android.clockwork.common.prefs;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.policy.LoggingPolicies;
import com.google.android.clockwork.common.setup.wearable.Command;
import com.google.android.clockwork.common.setup.wearable.SetupContract;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;
import com.google.android.clockwork.common.stream.channels.CwChannel;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

import java.util.ArrayList;
import java.util.List;

/** Creates the PreferenceStore from SharedPreferenceStores. */
public final class PreferenceStore$SharedPreferencesStoreFactory implements LazyContextSupplier$InstanceCreator {
    /**
     * Each call wraps the given preferences and key in a new store; null for either throws from
     * the store's constructor.
     */
    public static PreferenceStore getStringSharedPreferenceStore(SharedPreferences sharedPreferences, String str) {
        return new PreferenceStore$SharedPreferencesStoreFactory$StringPreferenceStore(sharedPreferences, str);
    }

    public static PreferenceStore getBooleanSharedPreferenceStore(SharedPreferences sharedPreferences, String str) {
        return new PreferenceStore$SharedPreferencesStoreFactory$BooleanPreferenceStore(sharedPreferences, str);
    }

    @Override // com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator
    public final Object createNewInstance(Context context) {
        // Invoked by the lazy supplier to build its instance on first use.
        return new LoggingPolicies(context);
    }

    /**
     * Returns an empty list when the cursor is null or has no rows, and never returns null.
     */
    public static List fetchCommands(ContentResolver contentResolver, Integer num) {
        // With num set, it is passed as the single selection argument; with num null, no selection
        // arguments are sent and the provider decides what rows to return.
        Cursor query = contentResolver.query(SetupContract.COMMANDS_URI, null, null, num != null ? new String[]{String.valueOf(num)} : null, null);
        ArrayList arrayList = new ArrayList();
        try {
            if (query != null) {
                if (query.getCount() != 0) {
                    while (query.moveToNext()) {
                        // Reads the type, state and timestamp columns by name, so column order in
                        // the cursor does not matter.
                        Command command = new Command(query.getInt(query.getColumnIndex("type")), query.getInt(query.getColumnIndex("state")), query.getLong(query.getColumnIndex("timestamp")));
                        LogUtil.logDOrNotUser("CommandUtils", "command found: %s", command);
                        arrayList.add(command);
                    }
                    return arrayList;
                }
            }
            LogUtil.logDOrNotUser("CommandUtils", "no commands found");
            return arrayList;
        } finally {
            // The finally block closes the cursor on every path, including both early returns.
            if (query != null) {
                query.close();
            }
        }
    }

    /**
     * Returns true only when importance ends up at least 3 and the item is noisy, or in the
     * default-channel branch below. Example: no channel, interruptive flag set, priority 1 gives
     * importance 4, so the result is isNoisy(item).
     */
    public static boolean isInterruptive(StreamItemData streamItemData) {
        int priorityAndInterruptivityToImportance;
        CwChannel channel = streamItemData.getChannel();
        if (channel == null) {
            priorityAndInterruptivityToImportance = priorityAndInterruptivityToImportance(streamItemData);
        } else if (channel.isDefaultChannel()) {
            priorityAndInterruptivityToImportance = channel.getImportance();
            if (priorityAndInterruptivityToImportance == -1000) {
                priorityAndInterruptivityToImportance = priorityAndInterruptivityToImportance(streamItemData);
                if (!isNoisy(streamItemData)) {
                    // A quiet item is capped at importance 2, so it falls below 3 and the method
                    // returns false.
                    priorityAndInterruptivityToImportance = Math.min(priorityAndInterruptivityToImportance, 2);
                } else if (priorityAndInterruptivityToImportance < 3) {
                    // A noisy item on the default channel counts as interruptive even at low importance.
                    return true;
                }
            }
        } else {
            // A non-default channel's importance is used as is, with no fallback to the item's
            // priority.
            priorityAndInterruptivityToImportance = channel.getImportance();
        }
        if (priorityAndInterruptivityToImportance < 3) {
            return false;
        }
        return isNoisy(streamItemData);
    }

    /**
     * The item counts as interruptive if either the item or the parent recorded when the child was
     * posted does; a null parent only checks the item.
     */
    public static boolean isInterruptive(TopLevelStreamItem topLevelStreamItem) {
        StreamItem streamItem = topLevelStreamItem.item;
        StreamItem streamItem2 = topLevelStreamItem.parentAtChildPostTime;
        if (isInterruptive(streamItem.data)) {
            return true;
        }
        if (streamItem2 == null || !isInterruptive(streamItem2.data)) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when no vibration applies. On a non-default channel only the channel's settings
     * count: no vibration flag means null, and a missing channel pattern falls back to the shared
     * default pattern.
     */
    public static long[] getVibrationPattern(StreamItemData streamItemData) {
        if (streamItemData.getChannel() != null && !streamItemData.getChannel().isDefaultChannel()) {
            if (streamItemData.getChannel().getShouldVibrate()) {
                if (streamItemData.getChannel().getVibrationPattern() != null) {
                    return streamItemData.getChannel().getVibrationPattern();
                }
                return StreamItemData.DEFAULT_VIBRATION_PATTERN;
            }
        } else if (streamItemData.getVibrationPattern() != null) {
            return streamItemData.getVibrationPattern();
        }
        return null;
    }

    /**
     * Any vibration pattern makes an item noisy before sound is considered.
     */
    private static boolean isNoisy(StreamItemData streamItemData) {
        if (getVibrationPattern(streamItemData) != null) {
            return true;
        }
        // Without a non-default channel, the item's interruptive flag stands in for having sound.
        if (streamItemData.getChannel() == null || streamItemData.getChannel().isDefaultChannel()) {
            return streamItemData.isInterruptive();
        }
        return streamItemData.getChannel().hasSound();
    }

    /**
     * Maps priority to importance only for interruptive items; non-interruptive ones get 2.
     */
    private static int priorityAndInterruptivityToImportance(StreamItemData streamItemData) {
        if (!streamItemData.isInterruptive()) {
            return 2;
        }
        // Priority is first clamped to -2..2, so a priority of -7 becomes -2 and maps to 1, while
        // 0 maps to 3 by default.
        switch (Math.max(Math.min(streamItemData.getPriority(), 2), -2)) {
            case -2:
                return 1;
            case -1:
                return 2;
            case 1:
            case 2:
                return 4;
            default:
                return 3;
        }
    }
}
