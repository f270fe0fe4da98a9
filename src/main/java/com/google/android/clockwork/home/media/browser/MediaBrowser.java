package com.google.android.clockwork.home.media.browser;

import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.mediacontrols.browser.DefaultMessageApiWrapper$1;
import com.google.android.clockwork.mediacontrols.browser.MediaBrowserMessageConstants;
import com.google.android.clockwork.mediacontrols.browser.MessageApiWrapper;
import com.google.android.clockwork.mediacontrols.browser.MessageApiWrapper$SendMessageCallback;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;

import com.google.common.base.Preconditions;

import com.google.android.gms.wearable.Wearable;

/**
 * Subscribes to the children of a media item of a media app on a remote node.
 */
public final class MediaBrowser {
  private final MessageApiWrapper messageApiWrapper;
  public final MinimalHandler handler;
  public final String nodeId;
  public final String packageName;
  public final int subscriptionKey;
  public final String parentId;

  public boolean subscribed;
  public final MessageApi.MessageListener listener = new RemoteMediaBrowser.RemoteMessageListener(this);
  public final Runnable subscribePingRunnable = new RemoteMediaBrowser.SubscribePingRunnable(this);
  public final Runnable subscriptionTimeoutRunnable = new RemoteMediaBrowser.SubscriptionTimeoutRunnable(this);

  public android.media.browse.MediaBrowser.SubscriptionCallback callback;

  public MediaBrowser(
      MessageApiWrapper messageApiWrapper,
      MinimalHandler handler,
      String nodeId,
      String packageName,
      int subscriptionKey,
      String parentId) {
    this.messageApiWrapper = (MessageApiWrapper) Preconditions.checkNotNull(messageApiWrapper);
    this.handler = (MinimalHandler) Preconditions.checkNotNull(handler);
    this.nodeId = (String) Preconditions.checkNotNull(nodeId);
    this.packageName = (String) Preconditions.checkNotNull(packageName);
    this.subscriptionKey = subscriptionKey;
    // Unlike the other strings, parentId is not null-checked and may be null.
    this.parentId = parentId;
  }

  /**
   * Sends a subscribe message and posts a ping 25 s later. With shouldExpire, a 5 s subscription
   * timeout is also posted.
   */
  final void sendSubscribeMessageAndScheduleAnother(boolean shouldExpire) {
    DataMap dataMap = new DataMap();
    dataMap.putString("packageName", packageName);
    dataMap.putInt("subscriptionKey", subscriptionKey);
    dataMap.putString("parentId", parentId);
    String targetNodeId = this.nodeId;
    String path = MediaBrowserMessageConstants.PATH_SUBSCRIBE;
    byte[] byteArray = dataMap.toByteArray();
    // The send result arrives asynchronously through the callback, so this method never waits on
    // the network.
    MessageApiWrapper$SendMessageCallback sendCallback = new MessageApiWrapper$SendMessageCallback(this);
    WearableHost.setCallback(
        Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), targetNodeId, path, byteArray),
        new DefaultMessageApiWrapper$1(sendCallback));
    // Replies for the subscription are delivered to listener on the media_browser feature.
    WearableHost.getInstance().addMessageListenerForFeature("media_browser", listener);
    handler.postDelayed(subscribePingRunnable, 25000L);
    if (shouldExpire) {
      handler.postDelayed(subscriptionTimeoutRunnable, 5000L);
    }
  }
}
