package com.google.android.clockwork.wcs.api.notification;

import android.net.Uri;
import android.os.IInterface;
import android.service.notification.NotificationListenerService;

import com.google.android.libraries.wear.wcs.contract.notification.CancelAllNotificationsRequest;
import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationCountData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.List;

/**
 * Binder contract for the notification service. NotificationApi$Stub dispatches incoming calls to
 * an implementation, and NotificationApi$Stub$Proxy marshals calls to a remote one. Each method
 * has a fixed transaction code in the Stub, so adding or reordering methods here must not change
 * any existing code.
 */
public interface NotificationApi extends IInterface {
  /**
   * getApiVersion asks the implementation across the binder, so its answer can differ from this
   * constant when the two sides are built separately.
   */
  int API_VERSION = 2;

  int cancelAllNotifications(int impressedVisibilityLevel);

  int cancelAllNotificationsBeforeRevision(
      CancelAllNotificationsRequest cancelAllNotificationsRequest);

  int cancelNotification(
      StreamItemIdAndRevision notificationIdAndRevision, int impressedVisibilityLevel);

  int cancelNotifications(List<StreamItemIdAndRevision> notificationIdsAndRevisions, int reason);

  StreamItem getActiveNotificationById(
      StreamItemIdAndRevision notificationIdAndRevision);

  /**
   * The proxy reads this with an untyped list read, so callers cast each element themselves.
   */
  List getActiveNotificationIdsAndSizes();

  /**
   * The proxy parses each element with TopLevelStreamItem.CREATOR.
   */
  List getActiveNotifications();

  List getActiveNotificationsByIds(List<StreamItemIdAndRevision> notificationIdsAndRevisions);

  int getApiVersion();

  int getCurrentInterruptionFilter();

  int getCurrentListenerHints();

  NotificationListenerService.RankingMap getCurrentRanking();

  /**
   * Returns a list of strings; a null list from the implementation arrives as null.
   */
  List getMutedAppsForAppType(int appTypeFlag);

  NotificationCountData getNotificationCountData();

  int getNotificationImage(
      StreamItemIdAndRevision notificationIdAndRevision, int dataItemId,
      OnNotificationImageFetched callback);

  int getNotificationMessageImage(
      StreamItemIdAndRevision notificationIdAndRevision, Uri contentUri,
      OnNotificationImageFetched callback);

  int getNotificationMessageStyleUserImage(
      StreamItemIdAndRevision notificationIdAndRevision,
      OnNotificationImageFetched onNotificationImageFetched);

  int getNotificationPersonImage(
      StreamItemIdAndRevision notificationIdAndRevision, String personKey,
      OnNotificationImageFetched onNotificationImageFetched);

  int getSupplementalImage(
      StreamItemIdAndRevision notificationIdAndRevision, String callbackId,
      OnNotificationImageFetched callback);

  boolean isAppMutedForAppInfo(MuteAppInfo muteAppInfo);

  int muteAppForAppInfo(MuteAppInfo muteAppInfo);

  int openNotificationBigPictureDataAsset(
      StreamItemIdAndRevision notificationIdAndRevision,
      OnNotificationDataAssetOpened onNotificationDataAssetOpened);

  int openNotificationMessageDataAsset(
      StreamItemIdAndRevision notificationIdAndRevision, Uri contentUri,
      OnNotificationDataAssetOpened onNotificationDataAssetOpened);

  int requestInterruptionFilter(int toInterruptionFilter);

  int requestListenerHints(int toListenerHints);

  int setAllNotificationsShown();

  int setNotificationShown(StreamItemIdAndRevision notificationIdAndRevision);

  int subscribe(NotificationApiListener notificationApiListener);

  int unmuteAppForAppInfo(MuteAppInfo muteAppInfo);

  /**
   * Still holds transaction code 12 in the Stub and the proxy, so removing it must not free that
   * code for another method.
   */
  @Deprecated
  int unpinItems(long cardId);

  int unsubscribe(NotificationApiListener notificationApiListener);
}
