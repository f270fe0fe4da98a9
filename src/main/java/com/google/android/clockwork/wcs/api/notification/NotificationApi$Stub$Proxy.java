/*
 * Client side of a Binder interface for notification operations. Each method packs its arguments
 * into a Parcel and sends it under a fixed transaction number. It then reads a single result from
 * the reply and recycles it. The number and the order of writes in every method must match the
 * case for that number in NotificationApi$Stub.dispatchTransaction, which reads the arguments back
 * in the same order and writes the result after a no-exception header.
 * NotificationApi$Stub.asInterface creates instances when the binder it is given has no local
 * NotificationApi behind it.
 */
package com.google.android.clockwork.wcs.api.notification;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.notification.NotificationListenerService;

import com.google.android.libraries.wear.wcs.contract.notification.CancelAllNotificationsRequest;
import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationCountData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.List;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/**
 * Keeps no fields of its own, so calls share no buffers. Every method obtains a fresh request
 * parcel from obtainAndWriteInterfaceToken.
 */
public class NotificationApi$Stub$Proxy extends BaseProxy implements NotificationApi {

  /**
   * The descriptor string is the same text as NotificationApi$Stub.DESCRIPTOR, the key asInterface
   * passes to queryLocalInterface. Keep the two identical.
   */
  public NotificationApi$Stub$Proxy(IBinder proxy) {
    super(proxy, "com.google.android.clockwork.wcs.api.notification.NotificationApi");
  }

  /**
   * The listener travels as a strong binder under transaction 1. The stub rebuilds it with
   * NotificationApiListener$Stub.asInterface, which gives the serving side an object it can call
   * into.
   */
  @Override public int subscribe(NotificationApiListener notificationApiListener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(data, notificationApiListener);
    Parcel reply = transactAndReadException(1, data);
    int _result = reply.readInt();
    // The value is copied into a local before recycle, because a recycled Parcel goes back to the
    // platform pool and may be reused.
    reply.recycle();
    return _result;
  }

  @Override public int unsubscribe(NotificationApiListener notificationApiListener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(data, notificationApiListener);
    Parcel reply = transactAndReadException(2, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  /**
   * The reply is read as a typed list with TopLevelStreamItem.CREATOR. This only works because the
   * stub writes the result with writeTypedList. The list is raw, so callers cast its elements to
   * TopLevelStreamItem.
   */
  @Override public List getActiveNotifications() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(3, data);
    List _result = reply.createTypedArrayList(TopLevelStreamItem.CREATOR);
    reply.recycle();
    return _result;
  }

  /**
   * Codecs.writeParcelable here pairs with Codecs.createParcelable in the stub's case 4. The
   * result read with StreamItem.CREATOR pairs with the stub's Codecs.writeParcelableAsReturnValue.
   */
  @Override public StreamItem getActiveNotificationById(
      StreamItemIdAndRevision notificationIdAndRevision) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data,notificationIdAndRevision);
    Parcel reply = transactAndReadException(4, data);
    StreamItem _result = Codecs.createParcelable(reply, StreamItem.CREATOR);
    reply.recycle();
    return _result;
  }

  /**
   * The parcelable is written first and the int second. The stub reads them in this same order, so
   * the two writes cannot be reordered on one side alone.
   */
  @Override public int cancelNotification(
      StreamItemIdAndRevision notificationIdAndRevision, int impressedVisibilityLevel) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data,notificationIdAndRevision);
    data.writeInt(impressedVisibilityLevel);
    Parcel reply = transactAndReadException(5, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override public int cancelNotifications(List<StreamItemIdAndRevision> notificationIdsAndRevisions,
      int reason) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // writeTypedList on a null list writes a length of -1, which the stub's createTypedArrayList
    // turns back into null. An empty list arrives as an empty list.
    data.writeTypedList(notificationIdsAndRevisions);
    data.writeInt(reason);
    Parcel reply = transactAndReadException(6, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override public int cancelAllNotifications(int impressedVisibilityLevel) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeInt(impressedVisibilityLevel);
    Parcel reply = transactAndReadException(7, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  /**
   * Request layout for transaction 8 is id-and-revision, then dataItemId, then the callback
   * binder, matching the stub's read order. The int result comes from the reply and is separate
   * from the callback object handed over as a binder.
   */
  @Override public int getNotificationImage(
      StreamItemIdAndRevision notificationIdAndRevision, int dataItemId,
      OnNotificationImageFetched callback) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data,notificationIdAndRevision);
    data.writeInt(dataItemId);
    Codecs.writeStrongBinder(data, callback);
    Parcel reply = transactAndReadException(8, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override public int getNotificationMessageImage(
      StreamItemIdAndRevision notificationIdAndRevision, Uri contentUri,
      OnNotificationImageFetched callback) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data,notificationIdAndRevision);
    // The content Uri goes through the same Codecs.writeParcelable path as the id-and-revision.
    // The stub rebuilds it with Uri.CREATOR.
    Codecs.writeParcelable(data,contentUri);
    Codecs.writeStrongBinder(data, callback);
    Parcel reply = transactAndReadException(9, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  /**
   * Nothing follows the interface token. The stub's case 10 reads no arguments before calling the
   * implementation.
   */
  @Override public int getCurrentInterruptionFilter() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(10, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override public int requestInterruptionFilter(int toInterruptionFilter) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeInt(toInterruptionFilter);
    Parcel reply = transactAndReadException(11, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public int unpinItems(long cardId) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // The card id is written as a 64-bit long and the stub reads it with readLong, so both sides
    // must keep that width.
    data.writeLong(cardId);
    Parcel reply = transactAndReadException(12, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override public int setAllNotificationsShown() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(13, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override public NotificationCountData getNotificationCountData() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(14, data);
    // Decoded with NotificationCountData.CREATOR, the counterpart of the stub writing it with
    // Codecs.writeParcelableAsReturnValue.
    NotificationCountData _result = Codecs.createParcelable(reply, 
        NotificationCountData.CREATOR);
    reply.recycle();
    return _result;
  }

  @Override public int getCurrentListenerHints() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(15, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override public int requestListenerHints(int toListenerHints) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeInt(toListenerHints);
    Parcel reply = transactAndReadException(16, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  /**
   * RankingMap is a platform class. It is rebuilt here with its own CREATOR from what the stub's
   * case 17 wrote.
   */
  @Override public NotificationListenerService.RankingMap getCurrentRanking() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(17, data);
    NotificationListenerService.RankingMap _result = Codecs.createParcelable(reply, 
        NotificationListenerService.RankingMap.CREATOR);
    reply.recycle();
    return _result;
  }

  @Override public int getSupplementalImage(
      StreamItemIdAndRevision notificationIdAndRevision, String callbackId,
      OnNotificationImageFetched callback) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data,notificationIdAndRevision);
    // callbackId sits between the parcelable and the binder, the same position the stub's case 18
    // reads it from.
    data.writeString(callbackId);
    Codecs.writeStrongBinder(data, callback);
    Parcel reply = transactAndReadException(18, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  /**
   * A remote call under transaction 19. The answer is whatever the serving implementation returns,
   * since this method never reads the local API_VERSION constant.
   */
  @Override public int getApiVersion() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(19, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override public int setNotificationShown(StreamItemIdAndRevision notificationIdAndRevision) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data,notificationIdAndRevision);
    // The number must equal NotificationApi$Stub.TRANSACTION_setNotificationShown, which is 24.
    // Only equality with the stub's constant matters, not the position of the method in this
    // class.
    Parcel reply = transactAndReadException(24, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override public List getActiveNotificationIdsAndSizes() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(25, data);
    // Unlike the other list results, this one is read with Codecs.readArrayList and no CREATOR.
    // The stub writes it with the untyped writeList, where each element carries its own type
    // marker.
    List _result = Codecs.readArrayList(reply);
    reply.recycle();
    return _result;
  }

  @Override public List getActiveNotificationsByIds(
      List<StreamItemIdAndRevision> notificationIdsAndRevisions) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeTypedList(notificationIdsAndRevisions);
    Parcel reply = transactAndReadException(26, data);
    // Same TopLevelStreamItem decoding as getActiveNotifications. The request list follows the
    // cancelNotifications rules, so null and empty lists both survive the trip.
    List _result = reply.createTypedArrayList(TopLevelStreamItem.CREATOR);
    reply.recycle();
    return _result;
  }

  @Override
  public int getNotificationPersonImage(
      StreamItemIdAndRevision notificationIdAndRevision, String personKey,
      OnNotificationImageFetched onNotificationImageFetched) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data,notificationIdAndRevision);
    data.writeString(personKey);
    Codecs.writeStrongBinder(data, onNotificationImageFetched);
    Parcel reply = transactAndReadException(27, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public boolean isAppMutedForAppInfo(MuteAppInfo muteAppInfo) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data,muteAppInfo);
    Parcel reply = transactAndReadException(28, data);
    // The stub writes 1 for true and 0 for false. Codecs.createBoolean turns that int back into a
    // boolean, so true on the serving side arrives as 1 and comes out as true here.
    boolean _result = Codecs.createBoolean(reply);
    reply.recycle();
    return _result;
  }

  @Override
  public List getMutedAppsForAppType(int appTypeFlag) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeInt(appTypeFlag);
    Parcel reply = transactAndReadException(29, data);
    // Read with createStringArrayList to pair with writeStringList in the stub's case 29.
    List _result = reply.createStringArrayList();
    reply.recycle();
    return _result;
  }

  @Override
  public int muteAppForAppInfo(MuteAppInfo muteAppInfo) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data,muteAppInfo);
    Parcel reply = transactAndReadException(30, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public int unmuteAppForAppInfo(MuteAppInfo muteAppInfo) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // Unmuting uses the same request layout as muteAppForAppInfo, a single MuteAppInfo, and
    // differs only in the transaction number, 31 instead of 30.
    Codecs.writeParcelable(data,muteAppInfo);
    Parcel reply = transactAndReadException(31, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public int getNotificationMessageStyleUserImage(
      StreamItemIdAndRevision notificationIdAndRevision,
      OnNotificationImageFetched onNotificationImageFetched) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data,notificationIdAndRevision);
    Codecs.writeStrongBinder(data, onNotificationImageFetched);
    Parcel reply = transactAndReadException(32, data);
    int _result = reply.readInt();
    reply.recycle();
    return _result;
  }

  @Override
  public int cancelAllNotificationsBeforeRevision(
      CancelAllNotificationsRequest cancelAllNotificationsRequest) throws RemoteException {
    // Uses _data and _reply as local names but follows the same sequence as every other method:
    // token, argument, transaction 34, read int, recycle.
    Parcel _data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(_data, cancelAllNotificationsRequest);
    Parcel _reply = transactAndReadException(34, _data);
    int _result = _reply.readInt();
    _reply.recycle();
    return _result;
  }

  @Override
  public int openNotificationMessageDataAsset(
      StreamItemIdAndRevision notificationIdAndRevision,
      Uri contentUri,
      OnNotificationDataAssetOpened onNotificationDataAssetOpened) throws RemoteException {
    // Three values in order: id-and-revision, content Uri, then the OnNotificationDataAssetOpened
    // binder. The stub's case 35 reads them back in that order.
    Parcel _data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(_data,notificationIdAndRevision);
    Codecs.writeParcelable(_data, contentUri);
    Codecs.writeStrongBinder(_data, onNotificationDataAssetOpened);
    Parcel _reply = transactAndReadException(35, _data);
    int _result = _reply.readInt();
    _reply.recycle();
    return _result;
  }

  @Override
  public int openNotificationBigPictureDataAsset(
      StreamItemIdAndRevision notificationIdAndRevision,
      OnNotificationDataAssetOpened onNotificationDataAssetOpened) throws RemoteException {
    // Same as openNotificationMessageDataAsset without the Uri, so the stub's case 36 reads only
    // the parcelable and then the binder.
    Parcel _data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(_data, notificationIdAndRevision);
    Codecs.writeStrongBinder(_data, onNotificationDataAssetOpened);
    Parcel _reply = transactAndReadException(36, _data);
    int _result = _reply.readInt();
    _reply.recycle();
    return _result;
  }

}
