/*
 * Stores and reads apps' notification channels through the settings provider's channels URI.
 * Channels travel as marshalled Parcel bytes. setChannel writes them, and getChannelsForApp turns
 * each row's blob back into a NotificationChannel. blockOrUnblockApp changes blocking for a whole
 * app, and bulkUpdateBlockingStatus applies many row updates in one batch. isAppBlocked queries
 * the blocked state, and result columns are read by position.
 */
package com.google.android.clockwork.settings;

import android.app.NotificationChannel;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.clockwork.settings.utils.ChannelCursorQueryUtil;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link ChannelsConfig} which reads from/writes to {@link SettingsContract}'s
 * channels path provided by the settings app.
 */
public final class DefaultChannelsConfig implements ChannelsConfig {
  /**
   * Returns the provider's count of updated rows. The selection is null, so matching rows are
   * chosen by the provider from the package and channel values.
   */
  @Override
  public final int setChannel(
      Context context, NotificationChannel hostChannel, String hostAppPackageName) {
    ContentValues values = new ContentValues();
    values.put("channel_u_package", hostAppPackageName);
    // The channel is stored as its marshalled parcel bytes.
    Parcel parcel = Parcel.obtain();
    // The bytes are copied out by marshall before recycle, so they stay valid after the parcel
    // goes back to the pool.
    hostChannel.writeToParcel(parcel, 0);
    byte[] channelBytes = parcel.marshall();
    parcel.recycle();
    values.put("channel_u_channel", channelBytes);
    return context.getContentResolver().update(
        SettingsContract.CHANNELS_PATH_URI,
        values,
        null,
        null);
  }

  @Override
  public final ContentProviderResult[] bulkUpdateBlockingStatus(Context context,
      List channelUpdates) {
    // Each ContentValues becomes one update on the channels URI. Lists.transform is lazy, so
    // copying into a new ArrayList runs the function once per item and yields the ArrayList type
    // that applyBatch requires.
    List<ContentProviderOperation> operations =
        Lists.newArrayList(Lists.transform(channelUpdates, UpdateOperationFunction.INSTANCE));
    try {
      return context.getContentResolver()
              .applyBatch("com.google.android.wearable.settings", (ArrayList<ContentProviderOperation>) operations);
    } catch (OperationApplicationException | RemoteException e) {
      // On failure the caller gets the shared failure constant instead of an exception.
      Log.e("DefaultChannelsConfig", "Batch operation failed.", e.getCause());
      return ChannelsConfig.FAILED_BULK_UPDATE_RESULT;
    }
  }

  @Override
  public final int blockOrUnblockApp(Context context, boolean blocked, String hostAppPackageName) {
    return context.getContentResolver().update(SettingsContract.CHANNELS_PATH_URI,
            ChannelCursorQueryUtil.getContentValuesForBlockingApp(
                    hostAppPackageName, blocked), null, null);
  }

  @Override
  public final boolean isAppBlocked(Context context, String hostAppPackageName) {
    Bundle queryArgs = ChannelCursorQueryUtil.queryArgsForPackage(hostAppPackageName);
    // Asks the provider for the blocked state of this package's rows, with column 0 as the key and
    // column 1 as a 0/1 flag.
    queryArgs.putBoolean("channel_q_blocked", true);
    Cursor cursor = context.getContentResolver().query(
        SettingsContract.CHANNELS_PATH_URI,
        null,
        queryArgs,
        null);
    if (cursor != null) {
      Map<String, Boolean> channelId2blocked;
      try {
        channelId2blocked = new HashMap<>();
        while (cursor.moveToNext()) {
          channelId2blocked.put(cursor.getString(0), cursor.getInt(1) == 1);
        }
      } finally {
        cursor.close();
      }
      // The app counts as blocked only when exactly one distinct key comes back and its flag is 1.
      // Zero rows, several keys, a flag of 0 or a null cursor all give false. Duplicate keys keep
      // the last row's flag.
      return channelId2blocked.size() == 1 && channelId2blocked.values().iterator().next();
    }
    return false;
  }

  @Override
  public final Map<String, List<NotificationChannel>> getChannelsForApp(Context context, String pkg) {
    Cursor cursor = context.getContentResolver().query(
            SettingsContract.CHANNELS_PATH_URI,
            null /* projection */,
            ChannelCursorQueryUtil.queryArgsForPackage(pkg),
            null /* sortOrder */);
    // A null cursor yields an empty map, so callers never receive null.
    if (cursor == null) {
      return new HashMap<String, List<NotificationChannel>>();
    }
    Map<String, List<NotificationChannel>> pkgToChannels = new HashMap<>();
    try {
      // Rows are grouped by column 0 and each new key gets its list on first sight. A key seen
      // twice therefore keeps both channels, in cursor order.
      while (cursor.moveToNext()) {
        String key = cursor.getString(0);
        List<NotificationChannel> channels;
        if (pkgToChannels.containsKey(key)) {
          channels = pkgToChannels.get(key);
        } else {
          channels = new ArrayList<>();
          pkgToChannels.put(key, channels);
        }
        // Each row holds a marshalled NotificationChannel parcel.
        byte[] blob = cursor.getBlob(1);
        Parcelable.Creator<NotificationChannel> creator = NotificationChannel.CREATOR;
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        // unmarshall leaves the read position at the end, so it is reset to 0 before the creator
        // reads.
        parcel.setDataPosition(0);
        NotificationChannel channel = creator.createFromParcel(parcel);
        parcel.recycle();
        // A channel that fails to decode is logged and skipped, but its key stays in the map,
        // possibly with an empty list.
        if (channel != null) {
          channels.add(channel);
          continue;
        }
        Log.e("ChannelCursorQueryUtil", "Failed to get channel from cursor");
      }
    } finally {
      cursor.close();
    }
    return pkgToChannels;
  }
}
