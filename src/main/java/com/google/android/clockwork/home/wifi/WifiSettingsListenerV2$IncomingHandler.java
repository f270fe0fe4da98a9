/*
 * Receives Settings' replies on the listener's Messenger and relays them to peer nodes. Replies to
 * add-network, saved-AP and forget-AP requests decrement numOfWorkInProgress and are echoed, as
 * the whole data Bundle plus a SETTING_RESULT field, to the node named in the reply. An
 * access-point list reply is converted into a protobuf result message and sent to peerNodeId.
 * After every message the handler unbinds from Settings once nothing is queued, no work is pending
 * and no AP list is wanted, so the binding lasts only as long as requests need it.
 */
package com.google.android.clockwork.home.wifi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.api.common.wifi.WifiAccessPoint;
import com.google.android.clockwork.api.common.wifi.WifiAccessPoint$Security;
import com.google.android.clockwork.api.common.wifi.WifiApListResultMessage$Payload;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.wifi.Constants;
import com.google.android.gms.wearable.DataMap;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.ArrayList;

final class WifiSettingsListenerV2$IncomingHandler extends Handler
{
  private final WifiSettingsListenerV2 outerListener;

  /**
   * The no-argument Handler constructor binds to the current thread's Looper; the listener creates
   * this handler in a field initializer, so the thread constructing the listener must have a
   * Looper.
   */
  WifiSettingsListenerV2$IncomingHandler(WifiSettingsListenerV2 paramWifiSettingsListenerV2) {
    super();
    this.outerListener = paramWifiSettingsListenerV2;
  }

  public final void handleMessage(Message paramMessage)
  {
    boolean bool;
    if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
      Log.d("WifiSettings.Listener", "handleMessage msg: " + String.valueOf(paramMessage));
    // Each decrement below pairs with the increment sendMessage made when the request went out.
    switch (paramMessage.what) {
      case 2:
        Log.d("WifiSettings.Listener", "Add network succeeded!");
        this.outerListener.numOfWorkInProgress.decrementAndGet();
        if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
          Log.d("WifiSettings.Listener", "Reporting setting result: " + paramMessage.what);
        // requester_node_id is read back from the reply, and the result is sent to that node.
        String str1 = paramMessage.getData().getString("requester_node_id");
        // The whole reply Bundle, node id included, is forwarded, and SETTING_RESULT carries the
        // reply code; for example, 2 for a successful add.
        DataMap map1 = DataMap.fromBundle(paramMessage.getData());
        map1.putInt("SETTING_RESULT", paramMessage.what);
        WifiSettingsListenerV2$MessageApiSender.sendAsync(str1, Constants.PATH_WIFI_REPORT_SETTING_RESULT, map1.toByteArray());
        // Only a successful add ends the password request with this broadcast; the failure case 3
        // does not send it.
        this.outerListener.broadcastSender.sendBroadcast(new Intent("com.google.android.clockwork.settings.REQUEST_WIFI_PASSWORD_DONE"));
        break;
      case 3:
        Log.w("WifiSettings.Listener", "Add network failed!");
        this.outerListener.numOfWorkInProgress.decrementAndGet();
        if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
          Log.d("WifiSettings.Listener", "Reporting setting result: " + paramMessage.what);
        String str8 = paramMessage.getData().getString("requester_node_id");
        DataMap map3 = DataMap.fromBundle(paramMessage.getData());
        map3.putInt("SETTING_RESULT", paramMessage.what);
        WifiSettingsListenerV2$MessageApiSender.sendAsync(str8, Constants.PATH_WIFI_REPORT_SETTING_RESULT, map3.toByteArray());
        break;
      case 5:
        // A saved-AP success is forwarded to the requesting node.
        Log.d("WifiSettings.Listener", "Request saved APs succeeded!");
        this.outerListener.numOfWorkInProgress.decrementAndGet();
        if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
          Log.d("WifiSettings.Listener", "Reporting setting result: " + paramMessage.what);
        String str9 = paramMessage.getData().getString("requester_node_id");
        DataMap map5 = DataMap.fromBundle(paramMessage.getData());
        map5.putInt("SETTING_RESULT", paramMessage.what);
        WifiSettingsListenerV2$MessageApiSender.sendAsync(str9, Constants.PATH_WIFI_REPORT_SETTING_RESULT, map5.toByteArray());
        break;
      case 6:
        Log.d("WifiSettings.Listener", "Request saved APs failed!");
        this.outerListener.numOfWorkInProgress.decrementAndGet();
        if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
          Log.d("WifiSettings.Listener", "Reporting setting result: " + paramMessage.what);
        String str2 = paramMessage.getData().getString("requester_node_id");
        DataMap map6 = DataMap.fromBundle(paramMessage.getData());
        map6.putInt("SETTING_RESULT", paramMessage.what);
        WifiSettingsListenerV2$MessageApiSender.sendAsync(str2, Constants.PATH_WIFI_REPORT_SETTING_RESULT, map6.toByteArray());
        break;
      // After a successful forget, the saved APs are requested again (code 4) for the same node so
      // the peer gets a fresh list, and the forget result is reported as well.
      case 8:
        Log.d("WifiSettings.Listener", "Forget APs succeeded!");
        String str4 = paramMessage.getData().getString("requester_node_id");
        String str5 = String.valueOf(str4);
        if (str5.length() != 0) {
          str5 = "Report saved ap after forget to: ".concat(str5);
        } else {
          str5 = new String("Report saved ap after forget to: ");
        }
        Log.d("WifiSettings.Listener", str5);
        // The forget is counted done before the follow-up request, which sendMessage counts as new
        // work, so the unbind check at the end sees the follow-up as pending.
        this.outerListener.numOfWorkInProgress.decrementAndGet();
        WifiSettingsListenerV2 listener = this.outerListener;
        if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
        {
          String str6 = String.valueOf(str4);
          if (str6.length() != 0) {
            str6 = "sendRequestSavedApMessage, requester node id:".concat(str6);
          } else {
            str6 = new String("sendRequestSavedApMessage, requester node id:");
          }
          Log.d("WifiSettings.Listener", str6);
        }
        // If Settings is no longer bound, the refresh is skipped with a warning, but the forget
        // result is still reported.
        if (!listener.serviceConnected)
          Log.w("WifiSettings.Listener", "Unable to send message. The service is not connected.");
        else {
          Message localMessage = Message.obtain(null, 4);
          localMessage.replyTo = listener.messenger;
          localMessage.getData().putString("requester_node_id", str4);
          listener.sendMessage(localMessage);
        }

        if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
          Log.d("WifiSettings.Listener", "Reporting setting result: " + paramMessage.what);
        String str3 = paramMessage.getData().getString("requester_node_id");
        DataMap map8 = DataMap.fromBundle(paramMessage.getData());
        map8.putInt("SETTING_RESULT", paramMessage.what);
        WifiSettingsListenerV2$MessageApiSender.sendAsync(str3, Constants.PATH_WIFI_REPORT_SETTING_RESULT, map8.toByteArray());
        break;
      case 9:
        Log.d("WifiSettings.Listener", "Forget APs failed!");
        this.outerListener.numOfWorkInProgress.decrementAndGet();
        if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
          Log.d("WifiSettings.Listener", "Reporting setting result: " + paramMessage.what);
        String str7 = paramMessage.getData().getString("requester_node_id");
        DataMap map9 = DataMap.fromBundle(paramMessage.getData());
        map9.putInt("SETTING_RESULT", paramMessage.what);
        WifiSettingsListenerV2$MessageApiSender.sendAsync(str7, Constants.PATH_WIFI_REPORT_SETTING_RESULT, map9.toByteArray());
        break;
      case 18:
        Log.d("WifiSettings.Listener", "WiFi access points received");
        WifiSettingsListenerV2 listener2 = this.outerListener;
        listener2.cwEventLogger.incrementCounter(Counter.WEAR_HOME_WIFI_AP_LIST_RESULT_SENT);

        // With the feature off, the list is dropped; the counter above is incremented either way.
        if (!listener2.isWifiApListRpcEnabled()) {
          Log.w("WifiSettings.Listener", "Wi-Fi access point list RPC feature is disabled.  Ignoring start request");
        }
        else {
          GeneratedMessageLite.Builder localBuilder = (GeneratedMessageLite.Builder) WifiApListResultMessage$Payload.DEFAULT_INSTANCE.createBuilder();

          // A missing ACCESS_POINTS list still produces and sends a result message with no access
          // points.
          ArrayList<Bundle> localArrayList = paramMessage.getData().getParcelableArrayList("ACCESS_POINTS");

          if (localArrayList != null) {
            int count = localArrayList.size();

            for (int i = 0; i < count; i++) {
              Bundle localBundle = (Bundle) localArrayList.get(i);
              GeneratedMessageLite.Builder localBuilder1 = (GeneratedMessageLite.Builder) WifiAccessPoint.DEFAULT_INSTANCE.createBuilder();
              String ssid = localBundle.getString("SSID");
              localBuilder1.copyOnWrite();
              WifiAccessPoint wifiAccessPoint = (WifiAccessPoint) localBuilder1.instance;
              // Every access-point Bundle must carry an SSID; a null one throws
              // NullPointerException out of handleMessage.
              if (ssid == null) {
                throw new NullPointerException();
              }
              // Each field is set the same way: copyOnWrite, then its presence bit (0x1 ssid, 0x2
              // security, 0x4 signal strength, 0x8 connected, 0x10 saved), then the value.
              wifiAccessPoint.bitField0_ = (0x1 | wifiAccessPoint.bitField0_);
              wifiAccessPoint.ssid_ = ssid;
              WifiAccessPoint$Security securityType;
              // Maps Settings' numbering to the protobuf enum: 0 none, 1 WEP, 2 PSK, 3 EAP. A
              // missing key reads as 0 and becomes SECURITY_NONE; any other number becomes
              // SECURITY_UNKNOWN.
              switch (localBundle.getInt("SECURITY"))
              {
                default:
                  securityType = WifiAccessPoint$Security.SECURITY_UNKNOWN;
                  break;
                case 0:
                  securityType = WifiAccessPoint$Security.SECURITY_NONE;
                  break;
                case 1:
                  securityType = WifiAccessPoint$Security.SECURITY_WEP;
                  break;
                case 2:
                  securityType = WifiAccessPoint$Security.SECURITY_PSK;
                  break;
                case 3:
                  securityType =  WifiAccessPoint$Security.SECURITY_EAP;
                  break;
              }
              localBuilder1.copyOnWrite();
              WifiAccessPoint localAccessPoint2 = (WifiAccessPoint) localBuilder1.instance;

              if (securityType == null) {
                throw new NullPointerException();
              }
              localAccessPoint2.bitField0_ = (0x2 | localAccessPoint2.bitField0_);
              localAccessPoint2.security_ = securityType.value;
              // LEVEL, ACTIVE and SAVED default to 0 and false when absent.
              int signalStrength = localBundle.getInt("LEVEL");
              localBuilder1.copyOnWrite();
              WifiAccessPoint localAccessPoint3 = (WifiAccessPoint) localBuilder1.instance;
              localAccessPoint3.bitField0_ = (0x4 | localAccessPoint3.bitField0_);
              localAccessPoint3.signalStrength_ = signalStrength;
              boolean connected = localBundle.getBoolean("ACTIVE");
              localBuilder1.copyOnWrite();
              WifiAccessPoint localAccessPoint4 = (WifiAccessPoint) localBuilder1.instance;
              localAccessPoint4.bitField0_ = (0x8 | localAccessPoint4.bitField0_);
              localAccessPoint4.connected_ = connected;
              boolean saved = localBundle.getBoolean("SAVED");
              localBuilder1.copyOnWrite();
              WifiAccessPoint localAccessPoint5 = (WifiAccessPoint) localBuilder1.instance;
              localAccessPoint5.bitField0_ = (0x10 | localAccessPoint5.bitField0_);
              localAccessPoint5.saved_ = saved;
              WifiAccessPoint localAccessPoint6 = (WifiAccessPoint) localBuilder1.build();
              localBuilder.copyOnWrite();
              WifiApListResultMessage$Payload payload = (WifiApListResultMessage$Payload) localBuilder.instance;

              if (localAccessPoint6 == null) {
                throw new NullPointerException();
              }
              // An immutable repeated field is copied into a growable list that doubles its size
              // or starts at 10 when empty. The first access point therefore turns the empty
              // default list into a mutable one with room for 10, and later points skip the copy.
              if (!payload.accessPoint_.isModifiable()) {
                Internal.ProtobufList localProtobufList = payload.accessPoint_;
                int accessPointSize = localProtobufList.size();
                int newSize = accessPointSize != 0 ? accessPointSize + accessPointSize : 10;
                payload.accessPoint_ = localProtobufList.mutableCopyWithCapacity(newSize);
              }

              payload.accessPoint_.add(localAccessPoint6);
            }
          }

          String str = null;
          // peerNodeId is read under the lock because onMessageReceived writes it there when a
          // start is accepted.
          synchronized (listener2.lock) {
            str = listener2.peerNodeId;
          }

          WifiApListResultMessage$Payload payload = (WifiApListResultMessage$Payload)
            localBuilder.build();

          WifiSettingsListenerV2$MessageApiSender.sendAsync(str, WifiApListApi.MESSAGE_PATH_RESULT, payload.toByteArray());
        }
        break;
      default:
        // Unknown codes go to Handler's default, which does nothing, and still reach the unbind
        // check below.
        super.handleMessage(paramMessage);
    }

    // needWifiApList is written under this lock, so the three conditions are tested together
    // against a consistent start or stop state.
    synchronized (this.outerListener.lock) {
      bool = (this.outerListener.messageQueue.isEmpty()) && (this.outerListener.numOfWorkInProgress.get() == 0) && (!this.outerListener.needWifiApList);
    }
    if (bool) {
      WifiSettingsListenerV2 listener = this.outerListener;
      if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG))
        Log.d("WifiSettings.Listener", "doUnbindService mServiceConnected: " + listener.serviceConnected);
      // serviceConnected is cleared here because onServiceDisconnected is not called for an unbind
      // the client requests itself.
      if (listener.serviceConnected) {
        listener.settings.context.unbindService(listener.settings.connection);
        listener.serviceConnected = false;
      }
    }

  }
}
