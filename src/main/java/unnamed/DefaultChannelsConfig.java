/*
 * Moves notification channel data to and from the settings provider through its channel URI.
 * Channels travel as blobs: a NotificationChannel is written into a Parcel and marshalled, and
 * reading reverses those steps. Queries take their selection from a Bundle built by ChannelParams,
 * and updates take ContentValues. Batch work is turned into ContentProviderOperations and applied
 * in one call. The class holds no state, so each method works only from its arguments.
 */
package unnamed;

import com.google.android.clockwork.settings.SettingsContract;

import android.app.NotificationChannel;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.google.common.collect.Lists;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DefaultChannelsConfig implements ContentProviderHelper {

  private static final String TAG = "DefaultChannelsConfig";

  public DefaultChannelsConfig() {}

  @Override
  public int createChannel(Context context, NotificationChannel notificationChannel, String str) {
    ContentResolver contentResolver = context.getContentResolver();
    Uri uri = SettingsContract.CHANNELS_PATH_URI;
    ContentValues contentValues = new ContentValues();
    // The package and the marshalled channel are sent as an update, not an insert. The returned
    // count is the number of rows the provider reports as changed.
    contentValues.put("channel_u_package", str);
    Parcel parcelObtain = Parcel.obtain();
    notificationChannel.writeToParcel(parcelObtain, 0);
    byte[] bArrMarshall = parcelObtain.marshall();
    // marshall returns the bytes as their own array, so the Parcel can be recycled before the
    // array is stored.
    parcelObtain.recycle();
    contentValues.put("channel_u_channel", bArrMarshall);
    return contentResolver.update(uri, contentValues, null, null);
  }

  @Override
  public Map getSettingsMap(Context context, String str) {
    Cursor cursorQuery = context.getContentResolver().query(SettingsContract.CHANNELS_PATH_URI, null, ChannelParams.buildChannelQueryBundle(str), null);
    // A null cursor gives an empty map rather than null.
    if (cursorQuery == null) {
      return new HashMap();
    }
    HashMap map = new HashMap();
    try {
      while (cursorQuery.moveToNext()) {
        String string = cursorQuery.getString(0);
        List list = null;
        // Rows are grouped by the string in column 0, so rows (a, c1), (a, c2), (b, c3) give {a:
        // [c1, c2], b: [c3]}.
        if (map.containsKey(string)) {
          list = (List) map.get(string);
        } else {
          ArrayList arrayList = new ArrayList();
          map.put(string, arrayList);
          list = arrayList;
        }
        byte[] blob = cursorQuery.getBlob(1);
        Parcelable.Creator creator = NotificationChannel.CREATOR;
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.unmarshall(blob, 0, blob.length);
        // unmarshall leaves the read position at the end of the data, so it is reset to 0 before
        // the channel is read.
        parcelObtain.setDataPosition(0);
        Object objCreateFromParcel = creator.createFromParcel(parcelObtain);
        parcelObtain.recycle();
        NotificationChannel notificationChannel = (NotificationChannel) objCreateFromParcel;
        // The key was already put in the map above, so a row whose channel decodes to null still
        // leaves its key, possibly with an empty list.
        if (notificationChannel != null) {
          list.add(notificationChannel);
        } else {
          Log.e("ChannelCursorQueryUtil", "Failed to get channel from cursor");
        }
      }
      return map;
    } finally {
      // Closes the cursor even when decoding throws.
      cursorQuery.close();
    }
  }

  @Override
  public boolean hasSetting(Context context, String str) {
    ContentResolver contentResolver = context.getContentResolver();
    Uri uri = SettingsContract.CHANNELS_PATH_URI;
    Bundle bundleBuildChannelQueryBundle = ChannelParams.buildChannelQueryBundle(str);
    // Adds channel_q_blocked to the query built for str. Each row returned gives a key in column 0
    // and an int in column 1.
    bundleBuildChannelQueryBundle.putBoolean("channel_q_blocked", true);
    Cursor cursorQuery = contentResolver.query(uri, null, bundleBuildChannelQueryBundle, null);
    if (cursorQuery == null) {
      return false;
    }
    try {
      HashMap map = new HashMap();
      while (cursorQuery.moveToNext()) {
        // A repeated key overwrites its earlier value, so rows (x, 0) then (x, 1) leave one entry,
        // and the method returns true.
        map.put(cursorQuery.getString(0), Boolean.valueOf(cursorQuery.getInt(1) == 1));
      }
      // The flag is returned only when the rows name exactly one key. Zero keys or several
      // distinct keys return false.
      if (map.size() == 1) {
        return ((Boolean) map.values().iterator().next()).booleanValue();
      }
      return false;
    } finally {
      cursorQuery.close();
    }
  }

  @Override
  public ContentProviderResult[] applyBatch2(Context context, List list) {
    // Lists.transform gives a lazy view, and newArrayList copies it into the ArrayList that
    // applyBatch requires.
    List<ContentProviderOperation> listNewArrayListFrom = Lists.newArrayList(Lists.transform(list, ResultMapper3.UPDATE_OPERATION));
    try {
      return context.getContentResolver().applyBatch("com.google.android.wearable.settings", (ArrayList) listNewArrayListFrom);
    } catch (OperationApplicationException e) {
      // Both failures log the exception's cause, which may be null, and return
      // ContentProviderHelper.EMPTY_RESULTS instead of throwing.
      Log.e(TAG, "Batch operation failed.", e.getCause());
      return ContentProviderHelper.EMPTY_RESULTS;
    } catch (RemoteException e2) {
      Log.e(TAG, "Batch operation failed.", e2.getCause());
      return ContentProviderHelper.EMPTY_RESULTS;
    }
  }

  @Override
  public int updateSettings(Context context, boolean z, String str) {
    // Returns the number of rows the provider reports as updated.
    return context.getContentResolver().update(SettingsContract.CHANNELS_PATH_URI, ChannelParams.buildChannelUpdateValues(str, z), null, null);
  }
}
