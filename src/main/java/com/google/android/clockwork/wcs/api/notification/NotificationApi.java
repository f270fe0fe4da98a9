/*
 * Declares the notification operations shared by the Binder proxy and the serving implementation.
 * These cover cancelling, fetching and marking notifications, image and data-asset requests that
 * take callback binders, interruption filter and listener hints, and per-app muting.
 * NotificationApi$Stub$Proxy implements it by sending each call across a binder. On the serving
 * side, a subclass of NotificationApi$Stub implements it and dispatchTransaction calls these
 * methods.
 */
package com.google.android.clockwork.wcs.api.notification;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;
import android.service.notification.NotificationListenerService;

import com.google.android.libraries.wear.wcs.contract.notification.CancelAllNotificationsRequest;
import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationCountData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.List;

public interface NotificationApi extends IInterface {
  /**
   * A constant on this side only. getApiVersion asks the serving side over Binder instead of
   * reading this value.
   */
  int API_VERSION = 2;

  int cancelAllNotifications(int impressedVisibilityLevel) throws RemoteException;

  int cancelAllNotificationsBeforeRevision(
      CancelAllNotificationsRequest cancelAllNotificationsRequest) throws RemoteException;

  int cancelNotification(
      StreamItemIdAndRevision notificationIdAndRevision, int impressedVisibilityLevel) throws RemoteException;

  /**
   * The list can reach the implementation as null when the caller passes null, and as empty when
   * the caller passes an empty list.
   */
  int cancelNotifications(List<StreamItemIdAndRevision> notificationIdsAndRevisions, int reason) throws RemoteException;

  StreamItem getActiveNotificationById(
      StreamItemIdAndRevision notificationIdAndRevision) throws RemoteException;

  /**
   * Raw list sent with writeList and read back through Codecs.readArrayList. Each element carries
   * its own type marker, so the encoding fixes no single element type.
   */
  List getActiveNotificationIdsAndSizes() throws RemoteException;

  /**
   * Elements must be Parcelable on the serving side, and the proxy decodes each one as
   * TopLevelStreamItem.
   */
  List getActiveNotifications() throws RemoteException;

  /**
   * Returns the same element type as getActiveNotifications. A null or empty id list is passed
   * through unchanged.
   */
  List getActiveNotificationsByIds(List<StreamItemIdAndRevision> notificationIdsAndRevisions) throws RemoteException;

  int getApiVersion() throws RemoteException;

  int getCurrentInterruptionFilter() throws RemoteException;

  int getCurrentListenerHints() throws RemoteException;

  NotificationListenerService.RankingMap getCurrentRanking() throws RemoteException;

  /**
   * Elements are Strings, written by the stub with writeStringList.
   */
  List getMutedAppsForAppType(int appTypeFlag) throws RemoteException;

  NotificationCountData getNotificationCountData() throws RemoteException;

  int getNotificationImage(
      StreamItemIdAndRevision notificationIdAndRevision, int dataItemId,
      OnNotificationImageFetched callback) throws RemoteException;

  int getNotificationMessageImage(
      StreamItemIdAndRevision notificationIdAndRevision, Uri contentUri,
      OnNotificationImageFetched callback) throws RemoteException;

  int getNotificationMessageStyleUserImage(
      StreamItemIdAndRevision notificationIdAndRevision,
      OnNotificationImageFetched onNotificationImageFetched) throws RemoteException;

  int getNotificationPersonImage(
      StreamItemIdAndRevision notificationIdAndRevision, String personKey,
      OnNotificationImageFetched onNotificationImageFetched) throws RemoteException;

  int getSupplementalImage(
      StreamItemIdAndRevision notificationIdAndRevision, String callbackId,
      OnNotificationImageFetched callback) throws RemoteException;

  /**
   * Crosses Binder as an int, 1 for true and 0 for false.
   */
  boolean isAppMutedForAppInfo(MuteAppInfo muteAppInfo) throws RemoteException;

  int muteAppForAppInfo(MuteAppInfo muteAppInfo) throws RemoteException;

  int openNotificationBigPictureDataAsset(
      StreamItemIdAndRevision notificationIdAndRevision,
      OnNotificationDataAssetOpened onNotificationDataAssetOpened) throws RemoteException;

  int openNotificationMessageDataAsset(
      StreamItemIdAndRevision notificationIdAndRevision, Uri contentUri,
      OnNotificationDataAssetOpened onNotificationDataAssetOpened) throws RemoteException;

  int requestInterruptionFilter(int toInterruptionFilter) throws RemoteException;

  int requestListenerHints(int toListenerHints) throws RemoteException;

  int setAllNotificationsShown() throws RemoteException;

  int setNotificationShown(StreamItemIdAndRevision notificationIdAndRevision) throws RemoteException;

  int subscribe(NotificationApiListener notificationApiListener) throws RemoteException;

  int unmuteAppForAppInfo(MuteAppInfo muteAppInfo) throws RemoteException;

  /**
   * Deprecated but still served: the stub dispatches transaction 12 to this method, and the proxy
   * sends the card id as a long.
   */
  @Deprecated
  int unpinItems(long cardId) throws RemoteException;

  int unsubscribe(NotificationApiListener notificationApiListener) throws RemoteException;
}
