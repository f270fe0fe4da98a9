package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;

/**
 * Builds the intent that opens an appoid for a stream item.
 */
public final class AppoidBuilder {
  public static Intent newTopLevelAppoidStartIntent(Context context, StreamItemIdAndRevision idAndRev) {
    // The activity is named by its component: its class here is a later generation.
    Intent intent =
        new Intent().setClassName(context, "com.google.android.clockwork.home.appoid.AppoidActivity");
    String appoidString = idAndRev.toString();
    // Putting the item id in the data URI makes intents for different items unequal under
    // Intent.filterEquals.
    intent.setData(Uri.fromParts("streamitem", appoidString, ""));
    intent.putExtra("APPOID_STREAM_ITEM_ID_EXTRA", idAndRev);
    intent.addFlags(67633152);
    if (Log.isLoggable("AppoidBuilder", Log.DEBUG)) {
      String valueOf = String.valueOf(idAndRev);
      // 26 is the length of "Created appoid intent for ", so the capacity is 26 plus the id's
      // string length.
      StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 26);
      stringBuilder.append("Created appoid intent for ");
      stringBuilder.append(valueOf);
      Log.d("AppoidBuilder", stringBuilder.toString());
    }
    return intent;
  }
}
