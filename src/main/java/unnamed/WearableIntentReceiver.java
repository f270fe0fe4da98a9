/*
 * One receiver class whose behavior is chosen by the type given at construction. Type 0 reconnects
 * the CloudSyncModule when the com.google.android.gms package is replaced. Type 1 walks the
 * module's clients and starts a connect on each disconnected one. Any other type treats the target
 * as an AmbientMessengerClient: the Wi-Fi AP list start action injects a serialized WifiApCounts
 * message, and the stop action drops the Wi-Fi requirement and notifies the requester node.
 * WearableHostProvider pairs types 0 and 1 with their matching intent filters.
 */
package unnamed;

import com.google.protobuf.Protobuf;

import com.google.protobuf.CodedOutputStreamWriter;

import com.google.protobuf.CodedOutputStream;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.protobuf.GeneratedMessageLite;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

public final class WearableIntentReceiver implements IntentReceiver {
  /**
   * Selects the switch branch; each branch casts target to the class it expects.
   */
  private final int type;

  public final Object target;

  @Override
  public final void onIntent(Intent intent) {
      switch (this.type) {
      case 0:
          CloudSyncModule cloudSyncModuleActual = (CloudSyncModule) target;
          Uri data = intent.getData();
          if (data == null) {
              Log.e("WearableHost", "Expecting a URI in ".concat(String.valueOf(String.valueOf(intent))));
              break;
          } else {
              // For a package: URI the scheme-specific part is the package name, so
              // "package:com.google.android.gms" yields "com.google.android.gms".
              String ssp = data.getSchemeSpecificPart();
              if (ssp == null) {
                  Log.e("WearableHost", "Expecting a package name.");
                  break;
              } else {
                  // Replacement of any other package is ignored; the action is checked again here
                  // even though the filter already restricts it.
                  if ("android.intent.action.PACKAGE_REPLACED".equals(intent.getAction()) && "com.google.android.gms".equals(ssp)) {
                      cloudSyncModuleActual.reconnect();
                  }

                  break;
              }
          }
      case 1:
          Log.w("WearableHost", "Checking that clients have reconnected after upgrade.");
          CloudSyncModule cloudSyncModuleActual2 = (CloudSyncModule) target;
          int disconnectedRemaining;
          // Holding the clients list's monitor keeps size and get consistent while the loop walks
          // it.
          synchronized (cloudSyncModuleActual2.clients) {
              disconnectedRemaining = 0;
              for (int index = 0; index < ((CloudSyncModule) target).clients.size(); index++) {
                  // Each client not connected gets connect() and is counted; with three clients of
                  // which one is down, connect is called once and the count is 1.
                  if (!((GoogleApiClient) ((CloudSyncModule) target).clients.get(index)).isConnected()) {
                      ((GoogleApiClient) ((CloudSyncModule) target).clients.get(index)).connect();
                      disconnectedRemaining++;
                  }

              }

          }

          // reconnect runs only when at least one client was found disconnected; otherwise only a
          // debug line is logged.
          if (disconnectedRemaining > 0) {
              Log.w("WearableHost", TimerEvent.wrapInt(disconnectedRemaining, "Connected ", " clients"));
              cloudSyncModuleActual2.reconnect();
          } else if (Log.isLoggable("WearableHost", Log.DEBUG)) {
              Log.d("WearableHost", "All clients already connected");
          }

          break;
      default:
          if ("com.google.android.clockwork.home.wifi.action.TEST_WIFI_AP_LIST_START".equals(intent.getAction())) {
              WifiApCounts instance = WifiApCounts.DEFAULT_INSTANCE;
              GeneratedMessageLite.Builder wifiApSupportedBuilder = new WifiApSupportedBuilder();
              // The maximum count is read from the wifiUpdatesDefaultFreqSec flag and unboxed from
              // Integer.
              int intValue = ((Integer) WearFlags.wifiUpdatesDefaultFreqSec.retrieve()).intValue();
              // If the high bit of memoizedSerializedSize is clear, the instance is copied before it is
              // mutated.
              if ((wifiApSupportedBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                  wifiApSupportedBuilder.copyOnWrite();
              }
              WifiApCounts wifiApSupportedVar = (WifiApCounts) wifiApSupportedBuilder.instance;
              wifiApSupportedVar.count_ |= 1;
              wifiApSupportedVar.maxCount_ = intValue;
              GeneratedMessageLite instance2 = (WifiApCounts) wifiApSupportedBuilder.build();
              AmbientMessengerClient messenger = (AmbientMessengerClient) target;
              String path = WearDataPaths.WIFI_SETTINGS_PATH;
              byte[] bytes;
              try {
                  // Use the memoized serialized size when present, otherwise compute and cache it.
                  int memoized = instance2.memoizedSerializedSize;
                  int size;
                  if ((memoized & 0x80000000) != 0) {
                      size = Protobuf.INSTANCE.schemaFor(instance2).getSerializedSize(instance2);
                      // A negative computed size is rejected with IllegalStateException before any
                      // buffer is allocated.
                      if (size < 0) {
                          String message = TimerEvent.appendInt(size, "serialized size must be non-negative, was ");
                          throw new IllegalStateException(message);
                      }
                  } else {
                      // The low 31 bits hold the cached size, and Integer.MAX_VALUE is treated as
                      // not yet computed. For example, 0x7fffffff leads to a computed size of 6,
                      // which is stored as 6 with the high bit kept, and the next serialization
                      // reads 6 directly.
                      size = memoized & 0x7fffffff;
                      if (size == Integer.MAX_VALUE) {
                          size = Protobuf.INSTANCE.schemaFor(instance2).getSerializedSize(instance2);
                          if (size < 0) {
                              String message = TimerEvent.appendInt(size, "serialized size must be non-negative, was ");
                              throw new IllegalStateException(message);
                          }
                          instance2.memoizedSerializedSize = 0x80000000 & instance2.memoizedSerializedSize | size;
                      }
                  }
                  // The buffer is sized exactly, and checkNoSpaceLeft throws if the writer leaves
                  // bytes unused, so the size and the written bytes must agree.
                  bytes = new byte[size];
                  CodedOutputStream output = CodedOutputStream.newInstance(bytes);
                  Protobuf.INSTANCE.schemaFor(instance2).writeTo(instance2, CodedOutputStreamWriter.forCodedOutput(output));
                  output.checkNoSpaceLeft();
              } catch (IOException e) {
                  String message = TimerEvent.serializationIoError(instance2);
                  throw new RuntimeException(message, e);
              }
              // The bytes are handed to the messenger's own onMessageReceived as a PendingMessage
              // on WIFI_SETTINGS_PATH.
              messenger.onMessageReceived(new PendingMessage(path, "12345", bytes));
          } else if ("com.google.android.clockwork.home.wifi.action.WIFI_AP_LIST_STOP".equals(intent.getAction())) {
              ((AmbientMessengerClient) target).wifiStateManager.noLongerRequireWifi();
              AmbientMessengerClient messengerClient = (AmbientMessengerClient) target;
              LogUtil.debugLoggable("WifiSettings.Listener", "notifyCompanionOfWifiTimeout");
              // The timeout event is logged before any message goes to the requester.
              messengerClient.syncManager.logEvent(WearEventCode.WEAR_HOME_WIFI_AP_LIST_TIMEOUT_FIRED);
              String deviceId;
              // requesterNodeId is read under timeoutLock each time it is used, so each send uses the value
              // current at that moment.
              synchronized (messengerClient.timeoutLock) {
                  deviceId = messengerClient.requesterNodeId;
              }
              // An empty payload on SAVED_APS_PATH goes to the requester node read just above.
              messengerClient.sendMessage(deviceId, WearDataPaths.SAVED_APS_PATH, new byte[0]);
              synchronized (((AmbientMessengerClient) target).timeoutLock) {
                  deviceId = ((AmbientMessengerClient) target).requesterNodeId;
              }
              // When disconnected, the wifi state message is queued and a connect is started
              // instead of being sent now (bindService).
              if (((AmbientMessengerClient) target).serviceConnected) {
                  ((AmbientMessengerClient) target).stopAccessPointList(deviceId);
              } else {
                  ((AmbientMessengerClient) target).pendingCommands.add(new PendingMessage(WearDataPaths.WIFI_STATE_PATH, deviceId, null));
                  ((AmbientMessengerClient) target).bindService();
              }
          }
          break;
      }
  }

  /**
   * Both constructors fill the same Object field; only type decides how target is cast later.
   */
  public WearableIntentReceiver(CloudSyncModule cloudSyncModuleActual, int enclosingType) {
      this.type = enclosingType;
      this.target = cloudSyncModuleActual;
  }

  public WearableIntentReceiver(AmbientMessengerClient messengerClient, int enclosingType) {
      this.type = enclosingType;
      this.target = messengerClient;
  }
}
