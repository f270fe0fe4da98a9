/*
 * Queries the commands URI through a ContentResolver and turns each cursor row into a Command
 * built from its type, state and timestamp columns, returned in cursor order.
 */
package com.google.android.clockwork.common.setup.wearable;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.android.clockwork.common.logging.LoggingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the commands stored by the setup content provider.
 */
public final class CommandUtils {
    public static List fetchCommands(ContentResolver contentResolver, Integer valueOf) {
        // The optional integer goes in as the only selection argument, with a null selection
        // string, so the provider decides how it filters; null sends no arguments.
        Cursor query = contentResolver.query(SetupContract.COMMANDS_URI, null, null,
                valueOf != null ? new String[]{String.valueOf(valueOf)} : null, null);
        ArrayList arrayList = new ArrayList();
        try {
            // A null cursor and an empty one both give an empty list, never null.
            if (query == null || query.getCount() == 0) {
                LoggingUtils.logDebugOrNotUser("CommandUtils", "no commands found");
                return arrayList;
            }
            while (query.moveToNext()) {
                Command command = new Command(query.getInt(query.getColumnIndex("type")),
                        query.getInt(query.getColumnIndex("state")),
                        query.getLong(query.getColumnIndex("timestamp")));
                LoggingUtils.logDebugOrNotUser("CommandUtils", "command found: %s", command);
                arrayList.add(command);
            }
            return arrayList;
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }
}
