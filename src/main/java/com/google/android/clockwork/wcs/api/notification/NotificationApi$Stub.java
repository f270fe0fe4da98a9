/*
 * Server side of the notification Binder interface. A subclass supplies the NotificationApi
 * methods, and dispatchTransaction maps each incoming transaction number to one of them. For each
 * call it reads the arguments from the request parcel in the order NotificationApi$Stub$Proxy
 * wrote them and invokes the method on this object. It then writes a no-exception header followed
 * by the result into the reply. Clients enter through asInterface, which returns a local
 * implementation when one is found under the descriptor and otherwise wraps the binder in the
 * proxy. The TRANSACTION_ constants are the shared numbering both halves depend on.
 */
package com.google.android.clockwork.wcs.api.notification;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.notification.NotificationListenerService;

import com.google.android.libraries.wear.wcs.contract.notification.CancelAllNotificationsRequest;
import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationCountData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.List;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/**
 * Abstract because the serving class extends it and implements every NotificationApi method. This
 * class only decodes requests and encodes replies.
 */
public abstract class NotificationApi$Stub extends BaseStub implements NotificationApi {
  /**
   * Same text the proxy passes to BaseProxy, and the key asInterface hands to queryLocalInterface.
   * The two must stay identical.
   */
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.notification.NotificationApi";

  /**
   * Each number is sent by one proxy method and matched by one case below. For example, subscribe
   * travels as 1 on both sides. The values are fixed per method, so renumbering one breaks any
   * peer that still uses the old number.
   */
  static final int TRANSACTION_subscribe = 1;

  static final int TRANSACTION_unsubscribe = 2;

  static final int TRANSACTION_getActiveNotifications = 3;

  static final int TRANSACTION_getActiveNotificationById = 4;

  static final int TRANSACTION_cancelNotification = 5;

  static final int TRANSACTION_cancelNotifications = 6;

  static final int TRANSACTION_cancelAllNotifications = 7;

  static final int TRANSACTION_getNotificationImage = 8;

  static final int TRANSACTION_getNotificationMessageImage = 9;

  static final int TRANSACTION_getCurrentInterruptionFilter = 10;

  static final int TRANSACTION_requestInterruptionFilter = 11;

  static final int TRANSACTION_unpinItems = 12;

  static final int TRANSACTION_setAllNotificationsShown = 13;

  static final int TRANSACTION_getNotificationCountData = 14;

  static final int TRANSACTION_getCurrentListenerHints = 15;

  static final int TRANSACTION_requestListenerHints = 16;

  static final int TRANSACTION_getCurrentRanking = 17;

  static final int TRANSACTION_getSupplementalImage = 18;

  static final int TRANSACTION_getApiVersion = 19;

  /**
   * Values jump from 19 to 24 here. Only equality with the literal the proxy sends matters, not
   * the order.
   */
  static final int TRANSACTION_setNotificationShown = 24;

  static final int TRANSACTION_getActiveNotificationIdsAndSizes = 25;

  static final int TRANSACTION_getActiveNotificationsByIds = 26;

  static final int TRANSACTION_getNotificationPersonImage = 27;

  static final int TRANSACTION_isAppMutedForAppInfo = 28;

  static final int TRANSACTION_getMutedAppsForAppType = 29;

  static final int TRANSACTION_muteAppForAppInfo = 30;

  static final int TRANSACTION_unmuteAppForAppInfo = 31;

  static final int TRANSACTION_getNotificationMessageStyleUserImage = 32;

  static final int TRANSACTION_cancelAllNotificationsBeforeRevision = 34;

  static final int TRANSACTION_openNotificationMessageDataAsset = 35;

  static final int TRANSACTION_openNotificationBigPictureDataAsset = 36;

  /**
   * Returns null for a null binder. If queryLocalInterface yields an object under DESCRIPTOR that
   * implements NotificationApi, that object is returned as is, and calls on it are plain Java
   * calls with no parceling. Otherwise every call to asInterface wraps the binder in a new proxy.
   */
  public static NotificationApi asInterface(IBinder obj) {
    if (obj == null) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof NotificationApi) {
      return (NotificationApi) iin;
    }
    return new NotificationApi$Stub$Proxy(obj);
  }

  /**
   * Returns true after handling a known code and false for any other code. Each case reads its
   * arguments, calls the implementation through this, and then writes writeNoException followed by
   * the result. If the implementation throws, the exception leaves this method before anything is
   * written to the reply.
   */
  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_subscribe:
      {
        // readStrongBinder yields the listener binder the proxy wrote.
        // NotificationApiListener$Stub.asInterface turns it into an object the implementation can
        // call.
        NotificationApiListener notificationApiListener = NotificationApiListener$Stub.asInterface(data.readStrongBinder());
        // Called only after the last argument has been read, so it sees just what lies beyond the
        // expected arguments. Cases with no arguments never call it.
        enforceNoDataAvail(data);
        int _result = this.subscribe(notificationApiListener);
        // The header goes ahead of the value. The proxy reads the int only after
        // transactAndReadException returns, so this order must hold in every case.
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_unsubscribe:
      {
        NotificationApiListener notificationApiListener = NotificationApiListener$Stub.asInterface(data.readStrongBinder());
        enforceNoDataAvail(data);
        int _result = this.unsubscribe(notificationApiListener);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_getActiveNotifications:
      {
        // No request arguments. The raw list is written with writeTypedList, so every element must
        // be Parcelable, and the proxy decodes each one as TopLevelStreamItem.
        List _result = this.getActiveNotifications();
        reply.writeNoException();
        reply.writeTypedList(_result);
        break;
      }
      case TRANSACTION_getActiveNotificationById:
      {
        StreamItemIdAndRevision notificationIdAndRevision;
        // Codecs.createParcelable pairs with the proxy's Codecs.writeParcelable for the
        // id-and-revision.
        notificationIdAndRevision = Codecs.createParcelable(data, StreamItemIdAndRevision.CREATOR);
        enforceNoDataAvail(data);
        StreamItem _result = this.getActiveNotificationById(notificationIdAndRevision);
        reply.writeNoException();
        // The proxy reads this with Codecs.createParcelable and StreamItem.CREATOR, so the writer
        // and reader must stay paired.
        Codecs.writeParcelableAsReturnValue(reply,_result);
        break;
      }
      case TRANSACTION_cancelNotification:
      {
        StreamItemIdAndRevision notificationIdAndRevision;
        notificationIdAndRevision = Codecs.createParcelable(data, StreamItemIdAndRevision.CREATOR);
        int impressedVisibilityLevel;
        // The int is read after the parcelable because the proxy wrote it second.
        impressedVisibilityLevel = data.readInt();
        enforceNoDataAvail(data);
        int _result = this.cancelNotification(notificationIdAndRevision, impressedVisibilityLevel);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_cancelNotifications:
      {
        List<StreamItemIdAndRevision> notificationIdsAndRevisions;
        // A -1 length from a null list on the proxy side becomes null here, so the implementation
        // may receive null as well as an empty list.
        notificationIdsAndRevisions = data.createTypedArrayList(StreamItemIdAndRevision.CREATOR);
        int reason;
        reason = data.readInt();
        enforceNoDataAvail(data);
        int _result = this.cancelNotifications(notificationIdsAndRevisions, reason);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_cancelAllNotifications:
      {
        int impressedVisibilityLevel;
        impressedVisibilityLevel = data.readInt();
        enforceNoDataAvail(data);
        int _result = this.cancelAllNotifications(impressedVisibilityLevel);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_getNotificationImage:
      {
        StreamItemIdAndRevision notificationIdAndRevision;
        // For code 8 the parcel holds, in order, id-and-revision, dataItemId and the callback
        // binder. A call to getNotificationImage(id, 5, cb) is read back as id, then 5, then cb.
        notificationIdAndRevision = Codecs.createParcelable(data, StreamItemIdAndRevision.CREATOR);
        int dataItemId;
        dataItemId = data.readInt();
        OnNotificationImageFetched callback;
        callback = OnNotificationImageFetched$Stub.asInterface(data.readStrongBinder());
        enforceNoDataAvail(data);
        int _result = this.getNotificationImage(notificationIdAndRevision, dataItemId, callback);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_getNotificationMessageImage:
      {
        StreamItemIdAndRevision notificationIdAndRevision;
        notificationIdAndRevision = Codecs.createParcelable(data, StreamItemIdAndRevision.CREATOR);
        Uri contentUri;
        // The Uri is rebuilt with the platform's Uri.CREATOR, matching the proxy's
        // Codecs.writeParcelable of the content Uri.
        contentUri = Codecs.createParcelable(data, Uri.CREATOR);
        OnNotificationImageFetched callback;
        callback = OnNotificationImageFetched$Stub.asInterface(data.readStrongBinder());
        enforceNoDataAvail(data);
        int _result = this.getNotificationMessageImage(notificationIdAndRevision, contentUri, callback);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_getCurrentInterruptionFilter:
      {
        int _result = this.getCurrentInterruptionFilter();
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_requestInterruptionFilter:
      {
        int toInterruptionFilter;
        toInterruptionFilter = data.readInt();
        enforceNoDataAvail(data);
        int _result = this.requestInterruptionFilter(toInterruptionFilter);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_unpinItems:
      {
        long cardId;
        // readLong pairs with the proxy's writeLong, so the card id is read at full 64-bit width.
        cardId = data.readLong();
        enforceNoDataAvail(data);
        int _result = this.unpinItems(cardId);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_setAllNotificationsShown:
      {
        int _result = this.setAllNotificationsShown();
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_getNotificationCountData:
      {
        NotificationCountData _result = this.getNotificationCountData();
        reply.writeNoException();
        Codecs.writeParcelableAsReturnValue(reply,_result);
        break;
      }
      case TRANSACTION_getCurrentListenerHints:
      {
        int _result = this.getCurrentListenerHints();
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_requestListenerHints:
      {
        int toListenerHints;
        toListenerHints = data.readInt();
        enforceNoDataAvail(data);
        int _result = this.requestListenerHints(toListenerHints);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_getCurrentRanking:
      {
        // The result is rebuilt in the proxy with NotificationListenerService.RankingMap.CREATOR.
        NotificationListenerService.RankingMap _result = this.getCurrentRanking();
        reply.writeNoException();
        Codecs.writeParcelableAsReturnValue(reply,_result);
        break;
      }
      case TRANSACTION_getSupplementalImage:
      {
        StreamItemIdAndRevision notificationIdAndRevision;
        notificationIdAndRevision = Codecs.createParcelable(data, StreamItemIdAndRevision.CREATOR);
        String callbackId;
        // Read between the parcelable and the binder, the order getSupplementalImage in the proxy
        // writes them.
        callbackId = data.readString();
        OnNotificationImageFetched callback;
        callback = OnNotificationImageFetched$Stub.asInterface(data.readStrongBinder());
        enforceNoDataAvail(data);
        int _result = this.getSupplementalImage(notificationIdAndRevision, callbackId, callback);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_getApiVersion:
      {
        // Sends back whatever the implementation returns. This case never reads
        // NotificationApi.API_VERSION itself.
        int _result = this.getApiVersion();
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_setNotificationShown:
      {
        StreamItemIdAndRevision notificationIdAndRevision;
        notificationIdAndRevision = Codecs.createParcelable(data, StreamItemIdAndRevision.CREATOR);
        enforceNoDataAvail(data);
        int _result = this.setNotificationShown(notificationIdAndRevision);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_getActiveNotificationIdsAndSizes:
      {
        List _result = this.getActiveNotificationIdsAndSizes();
        reply.writeNoException();
        // Written with writeList rather than writeTypedList: each element carries its own type
        // marker and needs no CREATOR on the reading side. The proxy matches this with
        // Codecs.readArrayList.
        reply.writeList(_result);
        break;
      }
      case TRANSACTION_getActiveNotificationsByIds:
      {
        List<StreamItemIdAndRevision> notificationIdsAndRevisions;
        notificationIdsAndRevisions = data.createTypedArrayList(StreamItemIdAndRevision.CREATOR);
        enforceNoDataAvail(data);
        List _result = this.getActiveNotificationsByIds(notificationIdsAndRevisions);
        reply.writeNoException();
        // Same typed-list encoding as getActiveNotifications, so the elements must be Parcelable
        // and are decoded as TopLevelStreamItem.
        reply.writeTypedList(_result);
        break;
      }
      case TRANSACTION_getNotificationPersonImage:
      {
        StreamItemIdAndRevision notificationIdAndRevision;
        notificationIdAndRevision = Codecs.createParcelable(data, StreamItemIdAndRevision.CREATOR);
        String personKey;
        personKey = data.readString();
        OnNotificationImageFetched onNotificationImageFetched;
        onNotificationImageFetched = OnNotificationImageFetched$Stub.asInterface(data.readStrongBinder());
        enforceNoDataAvail(data);
        int _result = this.getNotificationPersonImage(notificationIdAndRevision, personKey, onNotificationImageFetched);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_isAppMutedForAppInfo:
      {
        MuteAppInfo muteAppInfo;
        muteAppInfo = Codecs.createParcelable(data, MuteAppInfo.CREATOR);
        enforceNoDataAvail(data);
        boolean _result = this.isAppMutedForAppInfo(muteAppInfo);
        reply.writeNoException();
        // Booleans travel as an int, true as 1 and false as 0. Codecs.createBoolean reads this
        // back in the proxy.
        reply.writeInt(((_result)?(1):(0)));
        break;
      }
      case TRANSACTION_getMutedAppsForAppType:
      {
        int appTypeFlag;
        appTypeFlag = data.readInt();
        enforceNoDataAvail(data);
        List _result = this.getMutedAppsForAppType(appTypeFlag);
        reply.writeNoException();
        // writeStringList expects String elements, so the raw list returned by the implementation
        // must hold only Strings.
        reply.writeStringList(_result);
        break;
      }
      case TRANSACTION_muteAppForAppInfo:
      {
        MuteAppInfo muteAppInfo;
        // Muting, unmuting and the muted check share this layout: one MuteAppInfo decoded with its
        // CREATOR and no other argument.
        muteAppInfo = Codecs.createParcelable(data, MuteAppInfo.CREATOR);
        enforceNoDataAvail(data);
        int _result = this.muteAppForAppInfo(muteAppInfo);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_unmuteAppForAppInfo:
      {
        MuteAppInfo muteAppInfo;
        muteAppInfo = Codecs.createParcelable(data, MuteAppInfo.CREATOR);
        enforceNoDataAvail(data);
        int _result = this.unmuteAppForAppInfo(muteAppInfo);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_getNotificationMessageStyleUserImage:
      {
        StreamItemIdAndRevision notificationIdAndRevision;
        notificationIdAndRevision = Codecs.createParcelable(data, StreamItemIdAndRevision.CREATOR);
        OnNotificationImageFetched onNotificationImageFetched;
        onNotificationImageFetched = OnNotificationImageFetched$Stub.asInterface(data.readStrongBinder());
        enforceNoDataAvail(data);
        int _result = this.getNotificationMessageStyleUserImage(notificationIdAndRevision, onNotificationImageFetched);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_cancelAllNotificationsBeforeRevision:
      {
        CancelAllNotificationsRequest cancelAllNotificationsRequest;
        // The request object is the only argument for code 34, decoded with
        // CancelAllNotificationsRequest.CREATOR.
        cancelAllNotificationsRequest = Codecs.createParcelable(data, CancelAllNotificationsRequest.CREATOR);
        enforceNoDataAvail(data);
        int _result = this.cancelAllNotificationsBeforeRevision(cancelAllNotificationsRequest);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_openNotificationMessageDataAsset:
      {
        StreamItemIdAndRevision notificationIdAndRevision;
        notificationIdAndRevision = Codecs.createParcelable(data, StreamItemIdAndRevision.CREATOR);
        Uri contentUri;
        contentUri = Codecs.createParcelable(data, Uri.CREATOR);
        OnNotificationDataAssetOpened onNotificationDataAssetOpened;
        // Uses OnNotificationDataAssetOpened$Stub rather than the image callback stub, matching
        // the callback type the proxy writes for codes 35 and 36.
        onNotificationDataAssetOpened = OnNotificationDataAssetOpened$Stub.asInterface(data.readStrongBinder());
        enforceNoDataAvail(data);
        int _result = this.openNotificationMessageDataAsset(notificationIdAndRevision, contentUri, onNotificationDataAssetOpened);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      case TRANSACTION_openNotificationBigPictureDataAsset:
      {
        StreamItemIdAndRevision notificationIdAndRevision;
        notificationIdAndRevision = Codecs.createParcelable(data, StreamItemIdAndRevision.CREATOR);
        OnNotificationDataAssetOpened onNotificationDataAssetOpened;
        onNotificationDataAssetOpened = OnNotificationDataAssetOpened$Stub.asInterface(data.readStrongBinder());
        enforceNoDataAvail(data);
        int _result = this.openNotificationBigPictureDataAsset(notificationIdAndRevision, onNotificationDataAssetOpened);
        reply.writeNoException();
        reply.writeInt(_result);
        break;
      }
      // Any code without a case, including numbers that fall between the defined constants,
      // returns false without touching the reply.
      default:
      {
        return false;
      }
    }
    // Reached by every handled case through its break.
    return true;
  }

  /**
   * Passes DESCRIPTOR to BaseStub. A subclass's constructor reaches this implicitly.
   */
  public NotificationApi$Stub() {
    super(DESCRIPTOR);
  }
}
