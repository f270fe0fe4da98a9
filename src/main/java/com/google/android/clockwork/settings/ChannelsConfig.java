package com.google.android.clockwork.settings;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$MessageApiSender;

import java.util.HashMap;
import java.util.Map;

/**
 * Queries and updates the notification channel settings of apps.
 */
@TargetApi(26)
public final class ChannelsConfig {
    /**
     * Returns false when there is no cursor, and also when the parsed response does not hold
     * exactly one entry.
     */
    public static boolean isAppBlocked(Context context, String packageName) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri pathUri = SettingsContract.CHANNELS_PATH_URI;
        Bundle args = WifiSettingsListenerV2$MessageApiSender.queryArgsForPackage(packageName);
        // Adds the blocked-flag query to the package query arguments.
        args.putBoolean("channel_q_blocked", true);
        Cursor cursor = contentResolver.query(pathUri, null, args, null);
        if (cursor != null) {
            Map response = WifiSettingsListenerV2$MessageApiSender.parseBlockedResponse(cursor);
            if (response.size() == 1) {
                return ((Boolean) response.values().iterator().next()).booleanValue();
            }
        }
        return false;
    }

    /**
     * Returns an empty map rather than null when the provider returns no cursor.
     */
    public static Map getChannelsForApp(Context context, String packageName) {
        Cursor cursor = context.getContentResolver().query(SettingsContract.CHANNELS_PATH_URI, null,
                WifiSettingsListenerV2$MessageApiSender.queryArgsForPackage(packageName), null);
        return cursor != null ? WifiSettingsListenerV2$MessageApiSender.parseChannelResponse(cursor)
                : new HashMap();
    }

    /**
     * Returns the row count reported by the provider's update. The flag is stored as a Boolean
     * under channel_u_block, keyed by channel_u_package.
     */
    public static int blockOrUnblockApp(Context context, boolean block, String packageName) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = SettingsContract.CHANNELS_PATH_URI;
        ContentValues values = new ContentValues();
        values.put("channel_u_package", packageName);
        values.put("channel_u_block", Boolean.valueOf(block));
        return contentResolver.update(uri, values, null, null);
    }
}
