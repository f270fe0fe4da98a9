package com.google.android.libraries.wear.wcs.client.notification;

import androidx.core.app.NotificationCompat;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.libraries.wear.wcs.contract.notification.CancelAllNotificationsRequest;
import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;


/**
 * Client interface for notification-related calls to the WearableConnectedStack service.
 */
public interface NotificationClient {
  /** NotificationClient identifier. */
  String ID = "Notification";

  /** Subscribes the given listener to notification-related events. */
  ListenableFuture subscribe(final NotificationClientListener listener);

  /** Unsubscribes the given listener from notification related events. */
  ListenableFuture unsubscribe(final NotificationClientListener listener);

  /** Returns the active notifications. */
  @Deprecated
  ListenableFuture getActiveNotifications();

  /** Returns the active notifications with the given ids. */
  ListenableFuture getActiveNotificationsByIds(
      ImmutableList notificationIds);

  /** Returns the active notification with the given id and revision if it exists. */
  ListenableFuture getActiveNotificationById(
      StreamItemIdAndRevision idAndRev);

  /** Returns a list of notification ids and their corresponding sizes. */
  ListenableFuture getActiveNotificationIdsAndSizes();

  /** Updates the shown status of the given notification to indicate that it was seen. */
  ListenableFuture setNotificationShown(final StreamItemIdAndRevision idAndRev);

  /**
   * Updates the shown status of all locally active notifications to indicate that they were seen
   * by the user.
   */
  ListenableFuture setAllNotificationsShown();

  /**
   * Requests the given interruption filter; a value the service does not support corresponds to
   * INVALID_PARAM_UNSUPPORTED_INTERRUPTION_FILTER.
   */
  ListenableFuture requestInterruptionFilter(
      int interruptionFilter);

  /**
   * Requests the given listener hints; invalid or unsupported hints correspond to
   * INVALID_PARAM_UNSUPPORTED_HINT_VALUE.
   */
  ListenableFuture requestListenerHints(int hints);

  /**
   * Returns the current ranking on demand; later ranking changes arrive through
   * onNotificationRankingUpdated.
   */
  ListenableFuture getCurrentRanking();


  /**
   * Returns the current interruption filter; later changes arrive through
   * onInterruptionFilterChanged.
   */
  ListenableFuture getCurrentInterruptionFilter();

  /**
   * Returns the current listener hints; later changes arrive through onListenerHintsChanged.
   */
  ListenableFuture getCurrentListenerHints();

  /**
   * Get an image specific to a notification.
   *
   */
  ListenableFuture getNotificationImage(
      final StreamItemIdAndRevision idAndRev, final int imageType);

  /**
   * Returns the notification count data on demand; changes to it are pushed through
   * onNotificationCountChange.
   */
  ListenableFuture getNotificationCountData();

  /** Cancels the notification with the given id and revision. */
  ListenableFuture cancelNotification(
      final StreamItemIdAndRevision notificationIdAndRevision, final int dismissalSource);

  /** Cancels all notifications indicated by the given list of stream item ids. */
  ListenableFuture cancelNotifications(final ImmutableList ids, int dismissalSource);

  /** Returns the current API version of the local implementation using this API. */
  int getLocalApiVersion();

  /** Returns the current API version of the remote implementation. */
  ListenableFuture getRemoteApiVersion();

  /** Cancels all notifications. */
  @Deprecated
  ListenableFuture cancelAllNotifications(int clientType);

  /** Cancels all notifications. */
  ListenableFuture cancelAllNotifications(CancelAllNotificationsRequest request);

  /**
   * Deprecated; new code should not depend on this call.
   */
  @Deprecated
  ListenableFuture unpinItems(long placeholder);

  /**
   * Mutes the app that the given MuteAppInfo describes.
   */
  ListenableFuture muteAppForAppInfo(final MuteAppInfo appInfo);

  /**
   * Reverses muteAppForAppInfo for the app that the given MuteAppInfo describes.
   */
  ListenableFuture unmuteAppForAppInfo(final MuteAppInfo appInfo);

  /**
   * Reports whether the app that the given MuteAppInfo describes is currently muted.
   */
  ListenableFuture isAppMutedForAppInfo(final MuteAppInfo appInfo);

  /**
   * Lists the muted apps of the given app type.
   */
  ListenableFuture getMutedAppsForAppType(int appType);

  /**
   * Fetches a supplemental image of the given notification, looked up by its image name.
   */
  ListenableFuture getSupplementalImage(
      final StreamItemIdAndRevision idAndRev, final String imageName);

  /**
   * Get the latest notification message style user images.
   *
   * @param idAndRev the notification id and revision.
   */
  ListenableFuture
      getNotificationMessageStyleUserImage(final StreamItemIdAndRevision idAndRev);

  /**
   * Get the latest notification person icons.
   *
   * @param idAndRev the notification id and revision.
   * @param person the object to be retrieved.
   */
  ListenableFuture
      getNotificationPersonImage(final StreamItemIdAndRevision idAndRev,
                                 final NotificationCompat.MessagingStyle.Message person);

  /**
   * Open the data asset containing the BigPicture Image.
   *
   * @param idAndRev the notification id and revision.
   */
  ListenableFuture openNotificationBigPictureDataAsset(
      final StreamItemIdAndRevision idAndRev);

  /**
   * Open the data asset containing a NotificationCompat.MessagingStyle.Message message.
   *
   * @param idAndRev the notification id and revision.
   * @param message The {@link NotificationCompat.MessagingStyle.Message} message to be retrieved.
   */
  ListenableFuture openNotificationMessageDataAsset(
      final StreamItemIdAndRevision idAndRev, final NotificationCompat.MessagingStyle.Message message);

  /**
   * Get the latest notification inline lightbox images.
   *
   * @param idAndRev the notification id and revision.
   * @param image the {@link NotificationCompat.MessagingStyle.Message} object to be retrieved.
   */
  ListenableFuture getNotificationMessageImage(
      final StreamItemIdAndRevision idAndRev,
      final NotificationCompat.MessagingStyle.Message image);
}
