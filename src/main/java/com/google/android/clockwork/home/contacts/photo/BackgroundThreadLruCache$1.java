/*
 * Builds the set of chat apps offered on the companion from Data API items under "/3pmessaging/".
 * One pass sorts the items by path prefix into three local maps: icons by package, app names by
 * package, and package to mime type. A second pass then makes one ChatAppInfo for each package in
 * the mime type map. Each subscription re-reads the items, and nothing is kept between calls. A
 * failed read completes with an empty set.
 */
package com.google.android.clockwork.home.contacts.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.contacts.chat.ChatAppDataApiContract;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$GettableAsset;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.reactive.CwReactive$Subscribable;
import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;
import com.google.android.clockwork.home.contacts.chat.ChatAppInfo;
import com.google.android.clockwork.home.contacts.chat.ChatAppInfo$Builder;
import com.google.android.clockwork.home.contacts.chat.DataApiChatAppInfoProvider;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.base.Preconditions;

/** Provides information about available chat apps on the companion. */
public final class BackgroundThreadLruCache$1 implements CwReactive$Subscribable {
  /**
   * Its dataApi is queried afresh on every subscription.
   */
  private final DataApiChatAppInfoProvider provider;

  public BackgroundThreadLruCache$1(DataApiChatAppInfoProvider provider) {
    this.provider = provider;
  }

  @Override
  public final void onSubscribe(final CwReactive$Subscriber subscriber) {
    DataApiChatAppInfoProvider chatAppInfoProvider = this.provider;
    List dataItems;
    try {
      dataItems =
          chatAppInfoProvider
              .dataApi
              .dataItemsWithPrefix("/3pmessaging/")
              .getAsList();
    } catch (IOException e) {
      // On a read failure the subscriber completes with an empty set.
      Log.e("ChatAppInfoProvider", "Error fetching data items", e);
      subscriber.onComplete(ImmutableSet.of());
      return;
    }
    // Keyed by the last path segment, which the final loop looks up by package name.
    Map icons = new HashMap<>();
    Map appNames = new HashMap<>();
    // Each packages-and-mime-types item replaces this map outright, so when there are several,
    // only the last one seen counts.
    Map mimeTypesByPackage = new LinkedHashMap<>();
    Iterator it = dataItems.iterator();
    while (it.hasNext()) {
      DataApiReader$DataItem dataItem = (DataApiReader$DataItem) it.next();
      String path = dataItem.uri.getPath();
      // Level 3 is Log.DEBUG, so the payload is decoded for logging only when debug logging is on.
      if (Log.isLoggable("ChatAppInfoProvider", 3)) {
        String payloadText = String.valueOf(SimpleDataMap.fromByteArray(dataItem.payload));
        String assetKeys = String.valueOf(dataItem.assets.keySet());
        Log.d(
            "ChatAppInfoProvider",
            new StringBuilder(
                    ((String.valueOf(path).length() + 24) + String.valueOf(payloadText).length())
                        + String.valueOf(assetKeys).length())
                .append("Data item: ")
                .append(path)
                .append(" -> ")
                .append(payloadText)
                .append(" assets: ")
                .append(assetKeys)
                .toString());
      }
      // The three prefix checks are independent ifs, so a path that matches several prefixes is
      // handled by each of them.
      if (path.startsWith(ChatAppDataApiContract.APPICONS_PREPEND_PATH)) {
        String lastSegment = DataApiChatAppInfoProvider.lastSegment(path);
        SimpleDataMap dataMap = SimpleDataMap.fromByteArray(dataItem.payload);
        DataApiReader$GettableAsset asset = null;
        // An icon item must hold an asset reference under "png"; its asset id selects which
        // attached asset to read.
        if (dataMap.containsKey("png")) {
          String assetId = String.valueOf(dataMap.getAssetReference("png").assetId);
          asset = (DataApiReader$GettableAsset) dataItem.assets.get(assetId);
        } else {
          Log.w("ChatAppInfoProvider", "Malformed data map, does not have key png");
        }
        // A missing key or a missing asset adds no icon entry, so that package later gets a null
        // appIcon.
        if (asset == null) {
          String packageName = String.valueOf(lastSegment);
          Log.w(
              "ChatAppInfoProvider",
              packageName.length() == 0
                  ? new String("Asset icon missing for package package ")
                  : "Asset icon missing for package package ".concat(packageName));
        } else {
          Bitmap bitmap;
          try {
            byte[] bytes = asset.get();
            // decodeByteArray returns null for bytes it cannot decode, so a null bitmap can still
            // be stored.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (Log.isLoggable("ChatAppInfoProvider", 3)) {
              String packageName = String.valueOf(lastSegment);
              Log.d(
                  "ChatAppInfoProvider",
                  packageName.length() == 0
                      ? new String("Loaded icon for package ")
                      : "Loaded icon for package ".concat(packageName));
            }
          } catch (IOException e) {
            // A failed asset read stores null under the package, which the final lookup treats the
            // same as having no icon.
            bitmap = null;
            String packageName = String.valueOf(lastSegment);
            Log.w(
                "ChatAppInfoProvider",
                packageName.length() == 0
                    ? new String("Unable to load icon for package ")
                    : "Unable to load icon for package ".concat(packageName));
          }
          // A later icon item for the same package overwrites this entry.
          icons.put(lastSegment, bitmap);
        }
      }
      if (path.startsWith(ChatAppDataApiContract.APPNAMES_PREPEND_PATH)) {
        // A later name item for the same package overwrites an earlier one.
        appNames.put(
            DataApiChatAppInfoProvider.lastSegment(path),
            SimpleDataMap.fromByteArray(dataItem.payload).getString("name"));
      }
      if (path.startsWith(ChatAppDataApiContract.PACKAGES_AND_MIME_TYPES_PREPEND_PATH)) {
        // The parsed result maps each package name to its mime type.
        mimeTypesByPackage =
            CalendarFilter.parseGServicesValue(
                SimpleDataMap.fromByteArray(dataItem.payload).getString("value"));
      }
    }
    ImmutableSet.Builder builder = ImmutableSet.builder();
    // Only packages listed in the mime type map produce entries; icons and names for any other
    // package are dropped.
    for (Object key : mimeTypesByPackage.keySet()) {
      ChatAppInfo$Builder infoBuilder = new ChatAppInfo$Builder();
      String packageName = (String) key;
      infoBuilder.packageName = (String) Preconditions.checkNotNull(packageName);
      // A missing name becomes the empty string, so this check never fails.
      infoBuilder.appName =
          (String) Preconditions.checkNotNull(
              Strings.nullToEmpty((String) appNames.get(packageName)));
      // Throws NullPointerException if the map holds a null mime type for this package.
      infoBuilder.mimeType =
          (String) Preconditions.checkNotNull(
              (String) mimeTypesByPackage.get(packageName));
      // May be null when no icon was found or decoded.
      infoBuilder.appIcon = (Bitmap) icons.get(packageName);
      builder.add(new ChatAppInfo(infoBuilder));
    }
    // Both exit paths finish through a single onComplete call.
    subscriber.onComplete(builder.build());
  }
}
