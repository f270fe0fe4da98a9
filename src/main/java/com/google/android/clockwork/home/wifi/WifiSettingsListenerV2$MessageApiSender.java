/*
 * Sends Wearable messages asynchronously through the shared Google API client with a logging
 * callback, and parses cursors of notification-channel rows into maps. Both parsers read the
 * cursor to its end and close it in finally, even when reading throws.
 */
package com.google.android.clockwork.home.wifi;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.MessageApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.wearable.Wearable;

@TargetApi(value=26)
public final class WifiSettingsListenerV2$MessageApiSender {

  public static void sendAsync(String paramString1, String paramString2, byte[] paramArrayOfByte) {
    // The send is fire and forget: the method returns at once, and a failure shows only as a
    // warning from the callback.
    WearableHost.setCallback(Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), paramString1, paramString2, paramArrayOfByte), new WifiSettingsListenerV2$DefaultMessageApiSender$1());
  }

  WifiSettingsListenerV2$MessageApiSender() {}

  /**
   * Column 0 holds the package name and column 1 a marshalled NotificationChannel Parcel. Rows are
   * grouped by package in cursor order; for example, rows (a, c1), (b, c2), (a, c3) give a → [c1,
   * c3] and b → [c2].
   */
  public static Map<String, List<NotificationChannel>> parseChannelResponse(Cursor paramCursor)
  {
    Map<String, List<NotificationChannel>> packageToChannelMap = new HashMap();
    try {
      while (paramCursor.moveToNext()) {
        String packageName = paramCursor.getString(0);
        List<NotificationChannel> localList;
        if (!packageToChannelMap.containsKey(packageName)) {
          localList = new ArrayList();
          packageToChannelMap.put(packageName, localList);
        }
        else {
          localList = (List)packageToChannelMap.get(packageName);
        }

        byte[] blob = paramCursor.getBlob(1);
        Parcelable.Creator<NotificationChannel> creator = NotificationChannel.CREATOR;
        Parcel localParcel = Parcel.obtain();
        localParcel.unmarshall(blob, 0, blob.length);
        // The Parcel must be rewound to position 0 after unmarshall, otherwise the creator would
        // start reading at the end of the data.
        localParcel.setDataPosition(0);
        NotificationChannel localNotificationChannel = (NotificationChannel) creator.createFromParcel(localParcel);
        localParcel.recycle();
        if (localNotificationChannel != null) {
          localList.add(localNotificationChannel);
        } else {
          Log.e("ChannelCursorQueryUtil", "Failed to get channel from cursor");
        }
      }
      return packageToChannelMap;
    } finally {
      paramCursor.close();
    }
  }

  /**
   * Builds query arguments naming a single package under channel_q_package.
   */
  public static Bundle queryArgsForPackage(String pkg) {
    Bundle localBundle = new Bundle();
    localBundle.putString("channel_q_package", pkg);
    return localBundle;
  }

  /**
   * Column 1 equal to 1 maps to true and any other number to false; a package that appears on
   * several rows keeps the last row's value.
   */
  public static Map<String, Boolean> parseBlockedResponse(Cursor paramCursor) {
    HashMap<String, Boolean> map;
    try {
      map = new HashMap();
      while (paramCursor.moveToNext()) {
        map.put(paramCursor.getString(0), Boolean.valueOf(paramCursor.getInt(1) == 1));
      }
      return map;
    } finally {
      paramCursor.close();
    }
  }
}
