/*
 * Handles replies from the Wi-Fi settings service and forwards their results through the listener.
 * Most reply codes release one outstanding request and report the result; one success also
 * broadcasts an intent, and the forget success asks the service again for saved access points. The
 * access point list reply is converted into a ServiceList message, serialized and sent to the
 * requesting node. After every message it decides under the listener's timeoutLock whether the
 * service binding is still needed, and unbinds if not. All shared state lives on the listener.
 */
package unnamed;

import com.google.protobuf.Protobuf;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;

import com.google.protobuf.Internal;

import com.google.protobuf.GeneratedMessageLite;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;


import java.io.IOException;
import java.util.List;

final class WifiSettingsMessageHandler extends Handler {
  /**
   * Holds every counter, flag and connection this handler reads or updates; the handler keeps no
   * state of its own.
   */
  final AmbientMessengerClient listener;

  public WifiSettingsMessageHandler(AmbientMessengerClient listener) {
    this.listener = listener;
  }

  @Override
  public void handleMessage(Message msg) {
    LogUtil.debugLoggableFormat("WifiSettings.Listener", "handleMessage msg: %s", msg);
    // Every case except 18 and the default decrements sentCount once, releasing one
    // outstanding request.
    switch (msg.what) {
      case 2:
        LogUtil.debugLoggable("WifiSettings.Listener", "Add network succeeded!");
        listener.sentCount.decrementAndGet();
        listener.reportSettingResult(msg);
        // Broadcast only on this success; the failure case reports the result without it.
        listener.tileWrapper.broadcastIntent(
            new Intent("com.google.android.clockwork.settings.REQUEST_WIFI_PASSWORD_DONE"));
        break;

      case 3:
        LogUtil.warn("WifiSettings.Listener", "Add network failed!");
        listener.sentCount.decrementAndGet();
        listener.reportSettingResult(msg);
        break;

      case 5:
        {
          LogUtil.debugLoggable("WifiSettings.Listener", "Request saved APs succeeded!");
          listener.sentCount.decrementAndGet();
          listener.reportSettingResult(msg);
          break;
        }

      case 6:
        LogUtil.debugLoggable("WifiSettings.Listener", "Request saved APs failed!");
        listener.sentCount.decrementAndGet();
        listener.reportSettingResult(msg);
        break;

      case 8:
        {
          LogUtil.debugLoggable("WifiSettings.Listener", "Forget APs succeeded!");
          // The requester id is copied into the follow-up request so it travels with the saved-AP
          // query.
          String requesterNodeId = msg.getData().getString("requester_node_id");
          LogUtil.debugLoggableFormat(
              "WifiSettings.Listener", "Report saved ap after forget to: %s", requesterNodeId);
          listener.sentCount.decrementAndGet();
          LogUtil.debugLoggableFormat(
              "WifiSettings.Listener",
              "sendRequestSavedApMessage, requester node id:%s",
              requesterNodeId);
          // When disconnected the follow-up is skipped, but the forget result is still reported
          // below.
          if (!listener.serviceConnected) {
            LogUtil.warn(
                "WifiSettings.Listener", "Unable to send message. The service is not connected.");
          } else {
            // Ask the service for the saved access points on behalf of the requester.
            Message request = Message.obtain();
            request.what = 4;
            // replyTo is set to the listener's reply messenger so the service has a target for its
            // answer.
            request.replyTo = listener.replyMessenger;
            request.getData().putString("requester_node_id", requesterNodeId);
            listener.sendToSettings(request);
          }
          listener.reportSettingResult(msg);
          break;
        }

      case 9:
        LogUtil.debugLoggable("WifiSettings.Listener", "Forget APs failed!");
        listener.sentCount.decrementAndGet();
        listener.reportSettingResult(msg);
        break;

      case 18:
        {
          LogUtil.debugLoggable("WifiSettings.Listener", "WiFi access points received");
          listener.syncManager.logEvent(WearEventCode.WEAR_HOME_WIFI_AP_LIST_RESULT_SENT);
          ServiceList defaultList = ServiceList.DEFAULT_INSTANCE;
          GeneratedMessageLite.Builder builder = new ServiceListBuilder();
          // A missing list leaves the entries empty, so an empty ServiceList is still sent.
          List wifiAps = msg.getData().getParcelableArrayList("ACCESS_POINTS");
          if (wifiAps != null) {
            for (int i = 0, size = wifiAps.size(); i < size; i++) {
              Bundle wifiAp = (Bundle) wifiAps.get(i);
              AssetSyncState defaultState = AssetSyncState.DEFAULT_INSTANCE;
              GeneratedMessageLite.Builder apBuilder = new AssetSyncStateBuilder();
              String ssid = wifiAp.getString("SSID");
              // The builder's instance must be mutable before each field write.
              if ((apBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                apBuilder.copyOnWrite();
              }
              AssetSyncState apState = (AssetSyncState) apBuilder.instance;
              // Throws NullPointerException when a bundle lacks an SSID, which aborts the whole
              // reply before anything is sent.
              ssid.getClass();
              apState.bitField |= 1;
              apState.ssid = ssid;
              int securityType;
              // SECURITY 0..3 maps to 2..5 and anything else to 1, then the decrement below shifts
              // down by one; e.g. SECURITY 2 becomes 4 and is stored as 3, while an unknown value
              // ends as 0.
              switch (wifiAp.getInt("SECURITY")) {
                case 0:
                  securityType = 2;
                  break;
                case 1:
                  securityType = 3;
                  break;
                case 2:
                  securityType = 4;
                  break;
                case 3:
                  securityType = 5;
                  break;
                default:
                  securityType = 1;
              }
              if ((apBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                apBuilder.copyOnWrite();
              }
              apState = (AssetSyncState) apBuilder.instance;
              securityType--;
              apState.security = securityType;
              apState.bitField |= 2;
              int level = wifiAp.getInt("LEVEL");
              if ((apBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                apBuilder.copyOnWrite();
              }
              apState = (AssetSyncState) apBuilder.instance;
              apState.bitField |= 4;
              apState.level = level;
              boolean active = wifiAp.getBoolean("ACTIVE");
              if ((apBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                apBuilder.copyOnWrite();
              }
              apState = (AssetSyncState) apBuilder.instance;
              apState.bitField |= 8;
              apState.active = active;
              boolean saved = wifiAp.getBoolean("SAVED");
              if ((apBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                apBuilder.copyOnWrite();
              }
              apState = (AssetSyncState) apBuilder.instance;
              apState.bitField |= 0x10;
              apState.saved = saved;
              AssetSyncState builtAp = (AssetSyncState) apBuilder.build();
              if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
              }
              ServiceList apList = (ServiceList) builder.instance;
              builtAp.getClass();
              Internal.ProtobufList entries = apList.entries_;
              // A list that cannot be changed is first copied: capacity 10 when empty, otherwise
              // double the size, e.g. 5 entries grow to room for 10.
              if (!entries.isModifiable()) {
                int entriesSize = entries.size();
                apList.entries_ =
                    entries.mutableCopyWithCapacity(
                        entriesSize == 0 ? 10 : entriesSize + entriesSize);
              }
              apList.entries_.add(builtAp);
            }
          }
          String nodeId;
          // nodeId is shared state and is read under timeoutLock.
          synchronized (listener.timeoutLock) {
            nodeId = listener.requesterNodeId;
          }
          String path = WearDataPaths.WIFI_ACCESS_POINTS_PATH;
          GeneratedMessageLite apListMessage = (ServiceList) builder.build();
          byte[] bytes;
          try {
            // The memoized size keeps a flag in its top bit and the size in the remaining bits.
            int memoizedSize = apListMessage.memoizedSerializedSize;
            int serializedSize;
            // With the top bit set the size is computed on each call and never stored back.
            if ((memoizedSize & 0x80000000) != 0) {
              serializedSize =
                  Protobuf.INSTANCE.schemaFor(apListMessage).getSerializedSize(apListMessage);
              if (serializedSize < 0) {
                throw new IllegalStateException(
                    MessageFormatter.appendInt(
                        serializedSize, "serialized size must be non-negative, was "));
              }
            } else {
              serializedSize = memoizedSize & 0x7fffffff;
              // A stored value of Integer.MAX_VALUE means not yet computed; the size is computed
              // once and stored with the top bit kept, so a size of 42 leaves
              // memoizedSerializedSize at 42.
              if (serializedSize == Integer.MAX_VALUE) {
                serializedSize =
                    Protobuf.INSTANCE.schemaFor(apListMessage).getSerializedSize(apListMessage);
                if (serializedSize < 0) {
                  throw new IllegalStateException(
                      MessageFormatter.appendInt(
                          serializedSize, "serialized size must be non-negative, was "));
                }
                apListMessage.memoizedSerializedSize =
                    0x80000000 & apListMessage.memoizedSerializedSize | serializedSize;
              }
            }
            // The array is sized exactly; checkNoSpaceLeft then fails if the writer produced fewer
            // bytes than computed.
            bytes = new byte[serializedSize];
            CodedOutputStream output = CodedOutputStream.newInstance(bytes);
            Protobuf.INSTANCE
                .schemaFor(apListMessage)
                .writeTo(apListMessage, CodedOutputStreamWriter.forCodedOutput(output));
            output.checkNoSpaceLeft();
          } catch (IOException e) {
            throw new RuntimeException(TimerEvent.serializingMessage(apListMessage, " to a byte array threw an IOException (should never happen)."), e);
          }
          // nodeId is read under the lock but the send runs outside it, so it reflects the
          // requester stored at the time of reading.
          listener.sendMessage(nodeId, path, bytes);
          break;
        }

      default:
        // Unknown codes go to the base Handler and still pass through the unbind check below.
        super.handleMessage(msg);
    }
    boolean doUnbind;
    // The three values are read together under timeoutLock so the decision uses one consistent
    // view; the unbinding itself runs outside the lock.
    synchronized (listener.timeoutLock) {
      // Unbinds only when no messages are queued, no requests are outstanding and the access point list is
      // off.
      doUnbind =
          listener.pendingCommands.isEmpty()
              && listener.sentCount.get() == 0
              && !listener.accessPointListActive;
    }
    if (doUnbind) {
      LogUtil.debugLoggableFormat(
          "WifiSettings.Listener", "doUnbindService mServiceConnected: %s", listener.serviceConnected);
      // Unbinding only while serviceConnected is set, and clearing it afterwards, keeps a later
      // message from unbinding a second time.
      if (listener.serviceConnected) {
        SettingsServiceBinding serviceBinding = listener.ambientDelegate;
        Object context = serviceBinding.c;
        Object connection = serviceBinding.b;
        ((Context) context).unbindService((ServiceConnection) connection);
        listener.serviceConnected = false;
      }
    }
  }
}
