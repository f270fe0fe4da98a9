/*
 * Subscribes to one parent in a media app on a remote node over the message API and turns that
 * node's update messages into MediaBrowser callbacks. subscribe sends a subscribe message,
 * registers the listener, schedules a resend every 25 seconds and starts a 5-second timeout that
 * reports connectionError unless an update is handled first. Incoming messages are filtered by
 * path, source node, package and parent, then posted to the handler, where they become a list of
 * MediaItems or an error. unsubscribe clears the callback, the listener and both pending
 * runnables; play needs an active subscription.
 */
package com.google.android.clockwork.home.media.browser;

import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.mediacontrols.browser.MediaBrowserMessageConstants;
import com.google.android.clockwork.mediacontrols.browser.MessageApiWrapper;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A basic implementation of MediaBrowser for browsing remote media controls and playing them.
 * Communicates with the host device via message API.
 */
final class RemoteMediaBrowser implements MediaBrowser {
  private final MessageApiWrapper mMessageApiWrapper;
  private final MinimalHandler mHandler;
  private final String mNodeId;
  private final String mPackageName;
  private final int mSubscriptionKey;
  private final String mParentId;
  /**
   * Created once per browser so that unsubscribe can pass the same instances to
   * removeListenerForFeature and removeCallbacks; each one reads this browser's fields directly.
   */
  private final MessageApi.MessageListener mListener = new RemoteMessageListener(this);
  private final Runnable mSubscribePingRunnable = new SubscribePingRunnable(this);
  private final Runnable mSubscriptionTimeoutRunnable = new SubscriptionTimeoutRunnable(this);

  /**
   * Null whenever not subscribed; every delayed or asynchronous path checks it, so work that lands
   * after unsubscribe does nothing.
   */
  private android.media.browse.MediaBrowser.SubscriptionCallback mCallback;
  private boolean mSubscribed;

  public RemoteMediaBrowser(
      MessageApiWrapper messageApiWrapper,
      MinimalHandler handler,
      String nodeId,
      String packageName,
      int subscriptionKey,
      String parentId) {
    mMessageApiWrapper = Preconditions.checkNotNull(messageApiWrapper);
    mHandler = Preconditions.checkNotNull(handler);
    mNodeId = Preconditions.checkNotNull(nodeId);
    mPackageName = Preconditions.checkNotNull(packageName);
    mSubscriptionKey = subscriptionKey;
    // May be null; it is compared with Objects.equal and left out of icon Uris when null.
    mParentId = parentId;
  }

  @Override
  public void subscribe(android.media.browse.MediaBrowser.SubscriptionCallback callback) {
    // subscribe and unsubscribe must alternate; a second subscribe throws IllegalStateException.
    Preconditions.checkState(!mSubscribed, "already subscribed");

    mCallback = Preconditions.checkNotNull(callback);
    mSubscribed = true;

    // Only this first send arms the timeout; the periodic resends pass false.
    sendSubscribeMessageAndScheduleAnother(true);
  }

  @Override
  public void unsubscribe() {
    Preconditions.checkState(mSubscribed, "not subscribed");
    mCallback = null;
    mSubscribed = false;

    mMessageApiWrapper.removeListenerForFeature(mListener, "media_browser");
    // Removing the pending resend stops the 25-second cycle, because only that runnable schedules
    // the next send.
    mHandler.removeCallbacks(mSubscribePingRunnable);
    mHandler.removeCallbacks(mSubscriptionTimeoutRunnable);
  }

  @Override
  public void play(String mediaId, Bundle extras) {
    Preconditions.checkState(mSubscribed, "not subscribed");

    DataMap request = new DataMap();
    request.putString("packageName", mPackageName);
    request.putInt("subscriptionKey", mSubscriptionKey);
    request.putString("parentId", mParentId);
    request.putString("mediaId", mediaId);

    // Extras are optional; the mediaIdExtras entry is only written when a Bundle is given.
    if (extras != null) {
      request.putDataMap(
          "mediaIdExtras", DataMap.fromBundle(extras));
    }

    mMessageApiWrapper.sendMessage(mNodeId, MediaBrowserMessageConstants.PATH_REQUEST_PLAY,
        request.toByteArray());
  }

  /**
   * Each call posts mSubscribePingRunnable again, so while subscribed the subscribe message
   * repeats about every 25 seconds and the listener is registered again each time.
   */
  private void sendSubscribeMessageAndScheduleAnother(boolean setTimeout) {
    DataMap request = new DataMap();
    request.putString("packageName", mPackageName);
    request.putInt("subscriptionKey", mSubscriptionKey);
    request.putString("parentId", mParentId);
    mMessageApiWrapper.sendMessage(mNodeId, MediaBrowserMessageConstants.PATH_SUBSCRIBE,
        request.toByteArray(),
        new MessageApiWrapper.SendMessageCallback() {
          @Override
          public void onResult(boolean success) {
            // A failed send is reported as connectionError only while a callback is set; results
            // arriving after unsubscribe are ignored.
            if (mCallback != null && !success) {
              mCallback.onError("connectionError");
            }
          }
        });
    mMessageApiWrapper.addListenerForFeature(mListener, "media_browser");
    mHandler.postDelayed(mSubscribePingRunnable, 25000L);
    if (setTimeout) {
      // When armed, this reports connectionError 5 seconds later unless an update is handled
      // first, since handling any accepted update removes it.
      mHandler.postDelayed(mSubscriptionTimeoutRunnable, 5000L);
    }
  }

  static final class RemoteMessageListener implements MessageApi.MessageListener {
    private final RemoteMediaBrowser browser;

    RemoteMessageListener(RemoteMediaBrowser browser) {
      this.browser = browser;
    }

    @Override
    public void onMessageReceived(MessageEvent event) {
      // The listener is registered for the whole media_browser feature, so messages with other
      // paths or from other nodes are dropped here.
      if (!event.getPath().equals(MediaBrowserMessageConstants.PATH_UPDATE)
          || !browser.mNodeId.equals(event.getSourceNodeId())) {
        return;
      }

      final DataMap update = DataMap.fromByteArray(event.getData());
      String packageName = update.getString("packageName");
      String parentId = update.getString("parentId");
      // The package must match exactly; the parent uses Objects.equal so a null parent on both
      // sides still matches.
      if (!browser.mPackageName.equals(packageName)
          || !Objects.equal(browser.mParentId, parentId)) {
        return;
      }

      // Handle the message on the handler's thread.
      browser.mHandler.post(new HandleUpdateMessageRunnable(browser, update));
    }
  };

  static final class HandleUpdateMessageRunnable implements Runnable {
    private final RemoteMediaBrowser browser;
    private final DataMap mUpdateDataMap;

    public HandleUpdateMessageRunnable(RemoteMediaBrowser browser, DataMap update) {
      this.browser = browser;
      mUpdateDataMap = Preconditions.checkNotNull(update);
    }

    @Override
    public void run() {
      // Updates posted before unsubscribe can still run afterwards; the null callback drops them.
      if (browser.mCallback == null) {
        return;
      }

      // An update arrived, so clear the timeout we previously scheduled.
      browser.mHandler.removeCallbacks(browser.mSubscriptionTimeoutRunnable);

      // Process the message.
      int updateType = mUpdateDataMap.getInt("updateType", 0);
      // A missing updateType reads as 0 and is handled as a children list.
      switch (updateType) {
        case 0:
          List<android.media.browse.MediaBrowser.MediaItem> children = new ArrayList<>();
          ArrayList<DataMap> dataMapChildren = mUpdateDataMap.getDataMapArrayList(
              "children");
          for (DataMap child : dataMapChildren) {
            DataMap description = child.getDataMap("mediaDescription");
            String mediaId = description.getString("mediaId");
            MediaDescription.Builder builder = new MediaDescription.Builder()
                .setMediaId(mediaId)
                .setDescription(
                    description.getString("description"))
                .setTitle(description.getString("title"))
                .setSubtitle(description.getString("subtitle"));
            DataMap extras = description.getDataMap("mediaIdExtras");
            if (extras != null) {
              builder.setExtras(extras.toBundle());
            }
            // Only items flagged hasIcon get an icon Uri;
            // DefaultIconFetcher.loadBitmapForRemoteIconUri checks the same authority and reads
            // these parameters back. For example subscriptionKey 7 is stored as the string "7" and
            // parsed back to 7 there.
            if (description.getBoolean("hasIcon", false)) {
              // The icon is fetched later from the remote node using this uri.
              Uri.Builder iconUriBuilder = new Uri.Builder();
              iconUriBuilder.authority("com.google.android.clockwork.mediacontrols");
              iconUriBuilder.appendQueryParameter("nodeId", browser.mNodeId);
              iconUriBuilder.appendQueryParameter("packageName", browser.mPackageName);
              iconUriBuilder.appendQueryParameter("mediaId", mediaId);
              iconUriBuilder.appendQueryParameter(
                  "subscriptionKey", Integer.toString(browser.mSubscriptionKey));
              // parentId is omitted for a null parent, so the fetcher reads it back as null.
              if (browser.mParentId != null) {
                iconUriBuilder.appendQueryParameter("parentId", browser.mParentId);
              }
              builder.setIconUri(iconUriBuilder.build());
            }
            MediaDescription mediaDescription = builder.build();
            // Missing flags default to 0.
            int flags = child.getInt("flags", 0);
            android.media.browse.MediaBrowser.MediaItem browseableChild =
                new android.media.browse.MediaBrowser.MediaItem(mediaDescription, flags);
            children.add(browseableChild);
          }
          // Children are reported under the subscribed parent, which the listener already checked
          // equals the parent in the message.
          browser.mCallback.onChildrenLoaded(browser.mParentId, children);
          break;
        case 1:
          String errorId = mUpdateDataMap.getString("errorId");
          browser.mCallback.onError(errorId);
          break;
        // The timeout has already been removed above, so an unknown type still counts as a reply
        // and no connectionError follows.
        default:
          Log.w("RemoteMediaBrowser", "Unknown update message type: " + updateType);
          return;
      }
    }
  }

  static final class SubscribePingRunnable implements Runnable {
    private final RemoteMediaBrowser browser;

    SubscribePingRunnable(RemoteMediaBrowser browser) {
      this.browser = browser;
    }

    @Override
    public void run() {
      // Passing false keeps resends from arming a new timeout.
      browser.sendSubscribeMessageAndScheduleAnother(false);
    }
  };

  static final class SubscriptionTimeoutRunnable implements Runnable {
    private final RemoteMediaBrowser browser;

    SubscriptionTimeoutRunnable(RemoteMediaBrowser browser) {
      this.browser = browser;
    }

    @Override
    public void run() {
      // Runs only if no update was handled within 5 seconds of subscribe and unsubscribe has not
      // removed it.
      if (browser.mCallback != null) {
        browser.mCallback.onError("connectionError");
      }
    }
  }
}
