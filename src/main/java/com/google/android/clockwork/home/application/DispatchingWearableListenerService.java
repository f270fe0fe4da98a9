/*
 * Routes Wearable data-layer callbacks from a paired companion to on-watch helpers. Each channel,
 * message and data-item path is mapped to a feature name by CloudSyncModule.getFeature, and a null
 * feature means the event is only logged. onCreate must run before any callback: it installs an
 * ImageCache as the shared WearableHost listener and builds the WearableListenerHandlers object,
 * whose untyped fields each handler casts to the Context, Vibrator, call monitor or provider it
 * needs. Messages cover time sync, license publishing, bug reports, unpairing and time zone; data
 * changes cover packages, calls, hotword, contacts, ringer and Bluetooth; peer events end calls
 * and optionally vibrate.
 */
package com.google.android.clockwork.home.application;

import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import com.google.common.base.Optional;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.euicc.EuiccManager;

import androidx.wear.ambient.AmbientDelegate;
import androidx.wear.ambient.AmbientMode;

import com.google.android.clockwork.ClockworkSystemLib;
import com.google.android.clockwork.common.setup.wearable.SetupService;
import com.google.android.clockwork.home.accountsyncsink.ChannelAccountSinkService;
import com.google.android.clockwork.home.companioncall.CompanionClientConnectionService;
import com.google.android.clockwork.home.packagemanager.PackageChangesIntentService;
import com.google.android.clockwork.system.telecom.EuiccHelper;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.internal.MessageEventParcelable;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.SettingsSnapshot;
import unnamed.BluetoothPaths;
import unnamed.BugReportPaths;
import unnamed.WearUtils;
import unnamed.FlagSource;
import unnamed.SyncManager;
import unnamed.TimerStopper;
import unnamed.LogUtil;
import unnamed.WearTimer;
import unnamed.ElapsedTimes;
import unnamed.DynamicRingerSync;
import unnamed.UnpairedPayloadHandler;
import unnamed.FactoryResetHelper;
import unnamed.SyncFeatureSupplier;
import unnamed.CallbackFactory;
import unnamed.WearableListenerBase;
import unnamed.EndCallSender;
import unnamed.WatchSettingsSyncer;
import unnamed.ComponentRegistry2;
import unnamed.WearFlags;
import unnamed.WearableHost;
import unnamed.CloudSyncModule;
import unnamed.DevicePaths;
import unnamed.CallServiceTarget;
import unnamed.SettingsIntents;
import unnamed.BluetoothModeProvider;
import unnamed.BluetoothModeManager;
import unnamed.FeatureManager;
import unnamed.SetupPaths;
import unnamed.CompanionUtil;
import unnamed.LicenseDataApiException;
import unnamed.LicensePublisher;
import unnamed.IconEvent;
import unnamed.WearWcsHistogram;
import unnamed.HistogramLogEventAdapter;
import unnamed.ApiClient;
import unnamed.TileWrapper;
import unnamed.DataItemBufferView;
import unnamed.DataItemBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import unnamed.ResultHolder;
import unnamed.AssetFileHandle;
import unnamed.DataChangeInfo;
import unnamed.TilesBackendDataController;
import unnamed.WearableHelper;
import unnamed.ImageCache;
import unnamed.WearableListenerHandlers;
import com.google.common.base.Preconditions;
import unnamed.Envelope4Builder;
import unnamed.LabeledRangeBuilder;
import unnamed.LabeledRange;
import unnamed.Envelope4;
import unnamed.MessageBuilder;
import unnamed.Provider2;
import unnamed.LicenseDataSource;
import unnamed.ComplicationDataBuilder2;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * Listener service for events from companions, dispatches events to helpers based on the message
 * and data event paths.
 */
public class DispatchingWearableListenerService extends WearableListenerBase {
  /**
   * Passed to Vibrator.vibrate with repeat index -1, so it plays once; the array alternates off
   * and on times in milliseconds, giving no initial delay and then two 250 ms pulses, each
   * followed by 250 ms of quiet.
   */
  public static final long[] PEER_CONNECTED_VIBRATION_PATTERN = {0, 250, 250, 250, 250};

  /**
   * Played once on disconnect as a single 1500 ms pulse with no initial delay.
   */
  public static final long[] PEER_DISCONNECTED_VIBRATION_PATTERN = {0, 1500};

  /**
   * Built in onCreate and read by every callback; it stays null until onCreate has run.
   */
  private WearableListenerHandlers handlers;

  /**
   * This and the other public fields are read once in onCreate and handed to the
   * WearableListenerHandlers constructor, so only the values present when onCreate runs reach the
   * handlers.
   */
  public EndCallSender phoneStateMonitor;

  public ElapsedTimes appContext;
  public Provider2 licenseProvider;
  public Provider2 contactsProvider;
  public Provider2 vibratorProvider;
  public AmbientDelegate ambientDelegate;

  public Provider2 settingsProvider;

  /**
   * Sets up the shared host listener and then the handlers object; super.onCreate runs before
   * either.
   */
  @Override
  public final void onCreate() {
    super.onCreate();

    ImageCache wutils =
        new ImageCache(
            this,
            settingsProvider,
            new SyncFeatureSupplier(this, 0),
            new CallbackFactory(this, this));
    // The host comes from a static registry, so assigning listener here replaces whatever listener
    // was previously stored on it.
    WearableHost host = ComponentRegistry2.wearableHost;
    // Writing under host.lock orders this assignment with any other code that reads or writes
    // listener while holding the same lock.
    synchronized (host.lock) {
      host.listener = wutils;
    }
    handlers =
        new WearableListenerHandlers(
            this,
            licenseProvider,
            contactsProvider,
            appContext,
            ambientDelegate,
            vibratorProvider,
            phoneStateMonitor);
  }

  /**
   * Dispatches on the feature of the channel path; features other than setup and accounts are
   * logged and dropped.
   */
  @Override
  public final void onChannelOpened(Channel channel) {
    super.onChannelOpened(channel);
    WearableListenerHandlers handlers = this.handlers;
    String feature = CloudSyncModule.getFeature(channel.d());
    LogUtil.debug("HomeWearListenerService", "onChannelOpened: %s, feature %s", channel.d(), feature);
    if (feature == null) {
      return;
    }
    switch (feature) {
      // The Channel itself travels in the Intent extra "channel", so SetupService, not this
      // listener, works with the channel.
      case "setup":
        Context context = (Context) handlers.bundle;
        Intent intent = new Intent();
        intent.setClass(context, SetupService.class);
        intent.putExtra("channel", channel);
        context.startService(intent);
        return;
      case "accounts":
        handleAccountsFeatureChannelOpened(channel, handlers);
        return;
    }
  }

  /**
   * The path is read from message.b and the payload from message.c; the switch has no default, so
   * unknown features are only logged.
   */
  @Override
  public final void onMessageReceived(MessageEventParcelable message) {
    super.onMessageReceived(message);
    WearableListenerHandlers handlers = this.handlers;
    String feature = CloudSyncModule.getFeature(message.b);
    LogUtil.debug(
        "HomeWearListenerService", "onMessageReceived: %s, feature %s", message.b, feature);
    if (feature == null) {
      return;
    }
    switch (feature) {
      case "settings":
        TilesBackendDataController dispatcher = (TilesBackendDataController) handlers.alarmManager;
        // The settings payload is a serialized DataMap whose "settings.COMMAND" int picks the
        // action; commands other than 0 and 2 do nothing.
        DataMap dataMap = DataMap.fromByteArray(message.c);
        switch (dataMap.getInt("settings.COMMAND")) {
          case 0:
            Intent intent = new Intent();
            intent.setComponent(SettingsIntents.TIME_SYNCER_COMPONENT);
            intent.setAction("com.google.android.clockwork.settings.REQUEST_TIME_SYNCER_UPDATE");
            ((Context) dispatcher.store).startService(intent);
            return;
          case 2:
            long phoneTimeMs = dataMap.getLong("settings.HOME_TIME");
            long wearTimeMs = dataMap.getLong("settings.COMPANION_TIME");

            // Drift is the absolute gap between this device's now() and the value sent as
            // "settings.COMPANION_TIME", truncated to whole seconds by the long division before
            // the int cast: a gap of 2500 ms gives 2 and is logged, while 1999 ms gives 1 and is
            // not.
            int timeDriftSec =
                (int) (Math.abs(((ElapsedTimes) dispatcher.provider).now() - wearTimeMs) / 1000L);
            if (timeDriftSec > 1) {
              // Builds a LabeledRange from the drift builder's label and value, wraps it in an
              // Envelope4, and dispatches it with the drift seconds as a histogram event.
              TileWrapper tileWrapper = (TileWrapper) ((Provider2) dispatcher.requester).get();

              WearWcsHistogram wearHomeTimeDrift = WearWcsHistogram.WEAR_TIME_DRIFT;
              ComplicationDataBuilder2 wearTimeDriftBuilder =
                  ((AmbientDelegate) dispatcher.context).L();
              MessageBuilder envelopeBuilder = new Envelope4Builder();
              MessageBuilder rangeBuilder = new LabeledRangeBuilder();
              // A builder copies its message before changing it once the message is no longer mutable.
              Object label = wearTimeDriftBuilder.label;
              if ((rangeBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                rangeBuilder.copyOnWrite();
              }
              LabeledRange labeledRange = (LabeledRange) rangeBuilder.instance;
              labeledRange.bitField0 |= 1;
              labeledRange.label = (String) label;
              int value = wearTimeDriftBuilder.value;
              if ((rangeBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                rangeBuilder.copyOnWrite();
              }
              labeledRange = (LabeledRange) rangeBuilder.instance;
              // The stored value is one less than the builder's value, so a builder value of 5 is
              // recorded as 4.
              labeledRange.value = value - 1;
              labeledRange.bitField0 |= 2;
              LabeledRange range = (LabeledRange) rangeBuilder.build();
              if ((envelopeBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                envelopeBuilder.copyOnWrite();
              }
              Envelope4 envelope = (Envelope4) envelopeBuilder.instance;
              envelope.payload = range;
              envelope.payloadCase = 7;
              Envelope4 driftProperties = (Envelope4) envelopeBuilder.build();
              ((SyncManager) tileWrapper.wrapped).dispatchEventWithData(
                  new HistogramLogEventAdapter(wearHomeTimeDrift), timeDriftSec, driftProperties);
            }

            // Sent whether or not drift was logged, carrying both received times under "homeTime"
            // and "companionTime".
            Intent serviceIntent = new Intent();
            serviceIntent.setComponent(SettingsIntents.TIME_SYNCER_COMPONENT);
            serviceIntent.setAction("com.google.android.clockwork.settings.SET_TIME_SYNCER_HOME_TIME");
            serviceIntent.putExtra("homeTime", phoneTimeMs);
            serviceIntent.putExtra("companionTime", wearTimeMs);
            ((Context) dispatcher.store).startService(serviceIntent);
            return;
          default:
            break;
        }
        break;

      case "license":
        // The same TileWrapper is passed to createLicensePublisher and used below to log the
        // request event.
        TileWrapper licenseLogger = (TileWrapper) ((Provider2) handlers.cache).get();
        LicensePublisher licensePublisher =
            ((MultiTargetHolder)
                    LicensePublisher.logger.get((Context) handlers.bundle))
                .createLicensePublisher(licenseLogger);
        Preconditions.checkNotNull(licenseLogger);
        String licensePath = message.b;
        // Only the exact open-source license request path is served; any other path under this
        // feature is warned about and ignored.
        if (!"/license/request/open_source_license".equals(licensePath)) {
          LogUtil.warn(
              "LicenseWearableListener", "Unknown message path: ".concat(String.valueOf(licensePath)));
          return;
        }
        licenseLogger.logEvent(IconEvent.WEAR_HOME_LICENSE_REQUEST);
        // On an unpaired device the request event has already been logged, but nothing is
        // published.
        if (!licensePublisher.isPaired()) {
          LogUtil.info("LicensePublisher", "Skipped publishing licenses on unpaired device");
          return;
        }
        // Publishing is skipped when the current license version matches the stored published one;
        // Objects.equals also treats two null versions as a match.
        if (Objects.equals(
            licensePublisher.getLicenseVersion(),
            licensePublisher.publishedVersionStore.getVersion())) {
          return;
        }
        // The flag chooses between streaming the licenses through a cache file and building them
        // in memory with a content comparison; both paths write the same data item path.
        if ((Boolean) WearFlags.licenseFileCache.get()) {
          publishLicensesFromFileCache(licensePublisher);
        } else {
          publishLicenses(licensePublisher);
        }
        return;

      case "bugreport":
        LogUtil.debugFormat("HomeWearListenerService", "BugReportListener: onMessageReceived: %s", message);
        String messagePath = message.b;
        Intent intentBug = new Intent();

        // On API levels above 28 the broadcast is limited to the shell package, so only receivers
        // in that package get it.
        if (Build.VERSION.SDK_INT > 28) {
          intentBug.setPackage("com.android.shell");
        }

        // If the path matches none of the three, the intent is still broadcast, with no action
        // set.
        if (BugReportPaths.BUGREPORT_PATH.equals(messagePath)) {
          intentBug.setAction("android.intent.action.BUG_REPORT");
        } else if (BugReportPaths.SCREENSHOT_PATH.equals(messagePath)) {
          intentBug.setAction("com.google.android.clockwork.CREATE_SCREENSHOT");
        } else if (BugReportPaths.LOGCAT_PATH.equals(messagePath)) {
          intentBug.setAction("com.google.android.clockwork.CAPTURE_LOGCAT");
        }
        ((Context) handlers.bundle).sendBroadcast(intentBug);
        break;
      case "companion_unpaired":
        Context context = (Context) handlers.bundle;
        BroadcastReceiver deleteEsim = FactoryResetHelper.retainEsimReceiver;
        Context appContext = context.getApplicationContext();

        // An EuiccHelper is supplied only when the system library version is at least 14 and the
        // device reports eUICC telephony on API 28 or later; the SDK check comes first in the &&
        // so hasSystemFeature is not queried on older releases.
        boolean isEsimEnabled = ClockworkSystemLib.version() >= 14;
        boolean telephonyFeatureReported =
            Build.VERSION.SDK_INT >= 28
                && appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY_EUICC);
        Optional euiccManager;
        if (isEsimEnabled && telephonyFeatureReported) {
          euiccManager =
              Optional.of(new EuiccHelper(context.getSystemService(EuiccManager.class)));
        } else {
          euiccManager = Optional.absent();
        }

        // The handler gets the original message and the optional eUICC access, and is attached as
        // the listener on the result of sending an acknowledgement with a null payload to node
        // message.d.
        UnpairedPayloadHandler handler = new UnpairedPayloadHandler(appContext, message, euiccManager);
        ApiClient client = WearableHost.getSharedClient();
        Wearable.MessageApi.sendMessage(client, message.d, SetupPaths.companionUnpairedAckPath, null)
            .addListener(handler);
        break;
      case "timezone":
        LogUtil.info("HomeWearListenerService", "Received time zone rpc.");
        // The payload is decoded as a SettingsSnapshot and applied through the WatchSettingsSyncer
        // obtained from the handlers' context provider.
        SettingsSnapshot settings = SettingsSnapshot.fromBytes(message.c);
        WatchSettingsSyncer dataLayer =
            (WatchSettingsSyncer) ((Provider2) handlers.context).get();
        dataLayer.applyTimeZone(settings);
    }
  }

  /**
   * Processes each item in the buffer in order; a continue inside the inner switch moves to the
   * next item, while an unrecognized incoming-call event type throws and abandons the rest of the
   * buffer.
   */
  @Override
  public final void onDataChanged(DataItemBuffer dataItemBuffer) {
    super.onDataChanged(dataItemBuffer);
    WearableListenerHandlers handlers = this.handlers;
    for (DataItemBufferView event : (Iterable<DataItemBufferView>) dataItemBuffer) {
      String path = event.getDataItem().getUri().getPath();
      String feature = CloudSyncModule.getFeature(path);
      LogUtil.debug(
          "HomeWearListenerService", "onDataChanged: %s, feature %s", event.getDataItem().getUri(), feature);
      if (feature == null) {
        continue;
      }

      // The package-change feature name depends on FeatureManager.isChinaDevice: otherwise
      // "embedded_package_wear2" matches, on such devices "package_manager" does, and the other
      // name falls through to the switch, where no case handles it.
      if ((true != ((FeatureManager) FeatureManager.INSTANCE.get((Context) handlers.bundle)).isChinaDevice()
              ? "embedded_package_wear2"
              : "package_manager")
          .equals(feature)) {
        DataChangeInfo change = (DataChangeInfo) event.freeze();
        // Only type 1 events start the package service with the frozen event's data item; other
        // types are ignored.
        if (change.type == 1) {
          CompanionUtil.startIntentServiceWithDataItem(
              (Context) handlers.bundle, change.dataItem, PackageChangesIntentService.class);
        }
      } else {
        switch (feature) {
          case "incomingcall":
            EndCallSender monitor = (EndCallSender) handlers.enabled;
            // Call items are ignored entirely unless the monitor is listening.
            if (!monitor.listening) {
              break;
            }
            // Type 1 items may start the incoming-call service, type 2 may end the call, and any
            // other type throws.
            if (event.getType() == 1) {
              DataItem item = event.getDataItem();
              WearableHelper itemHelper = WearableHelper.fromDataItem(item);
              LogUtil.verboseFormat(
                  "PhoneStateListener", "onDataChanged: %s for %s", item, monitor.context.getPackageName());
              if (CallServiceTarget.INCOMING_CALL_PATH.equals(item.getUri().getPath())) {
                LogUtil.info("PhoneStateListener", "onDataChanged: incoming call");
                // Without "call_time_ms" the item is logged and skipped, and the loop moves to the
                // next event.
                if (!((DataMap) itemHelper.secondary).containsKey("call_time_ms")) {
                  LogUtil.warn(
                      "PhoneStateListener",
                      "Companion didn't send call start time. DataItem: ".concat(item.toString()));
                  continue;
                }
                // Nothing is started while the global theater mode setting is 1.
                if (Settings.Global.getInt(monitor.context.getContentResolver(), "theater_mode_on", 0)
                    != 1) {
                  if (!(Boolean) WearFlags.ringWhileCharging.get()) {
                    // registerReceiver with a null receiver returns the sticky battery broadcast;
                    // its "plugged" extra is 1, 2 or 4 for AC, USB or wireless power and -1 here
                    // when absent, so with ring-while-charging off a charging watch skips the
                    // call.
                    int plugged =
                        monitor.context
                            .registerReceiver(
                                null, new IntentFilter("android.intent.action.BATTERY_CHANGED"))
                            .getIntExtra("plugged", -1);
                    if (plugged == 1 || plugged == 2 || plugged == 4) {
                      continue;
                    }
                  }
                  // The call service is started only once the setup wizard has run, the setting
                  // defaulting to 0 when unset.
                  if (Settings.System.getInt(
                          monitor.context.getContentResolver(), "setup_wizard_has_run", 0)
                      != 0) {
                    Intent callIntent =
                        new Intent(monitor.context, CompanionClientConnectionService.class);
                    // Optional strings and ints are copied only when present; call_time_ms
                    // defaults to 0, silenceRingerEnabled and multipleCallsActive to false, and
                    // matchesInterruptionFilter to true.
                    DataMap callData = (DataMap) itemHelper.secondary;
                    if (callData.containsKey("phoneNumber")) {
                      callIntent.putExtra("phoneNumber", callData.getString("phoneNumber"));
                    }
                    if (callData.containsKey("displayOnlyPhoneNumber")) {
                      callIntent.putExtra(
                          "displayOnlyPhoneNumber", callData.getString("displayOnlyPhoneNumber"));
                    }
                    callIntent.putExtra("call_time_ms", callData.getLongOrDefault("call_time_ms", 0L));
                    // The data item URI's authority identifies the node that wrote the item and is
                    // passed on as incoming_call_rpc_node.
                    callIntent.putExtra("incoming_call_rpc_node", item.getUri().getAuthority());
                    callIntent.putExtra(
                        "silenceRingerEnabled", callData.getBoolean("silenceRingerEnabled", false));
                    callIntent.putExtra(
                        "matchesInterruptionFilter",
                        callData.getBoolean("matchesInterruptionFilter", true));
                    if (callData.containsKey("displayName")) {
                      callIntent.putExtra("displayName", callData.getString("displayName"));
                    }
                    if (callData.containsKey("alt_notification_id")) {
                      callIntent.putExtra(
                          "alt_notification_id", callData.getIntOrDefault("alt_notification_id", 0));
                    }
                    if (callData.containsKey("companion_can_answer_calls")) {
                      callIntent.putExtra(
                          "companion_can_answer_calls",
                          callData.getBoolean("companion_can_answer_calls", false));
                    }
                    callIntent.putExtra(
                        "multipleCallsActive", callData.getBoolean("multipleCallsActive", false));
                    monitor.context.startService(callIntent);
                  }
                }
              }
              break;
            }
            if (event.getType() != 2) {
              throw new IllegalArgumentException("Unrecognized data event type.");
            }
            String deletedPath = event.getDataItem().getUri().getPath();
            LogUtil.verboseFormat(
                "PhoneStateListener",
                "onDataItemDeleted: %s for %s",
                deletedPath,
                monitor.context.getPackageName());
            // When the incoming-call item is deleted, the monitor ends the call; deletions at
            // other paths only log.
            if (CallServiceTarget.INCOMING_CALL_PATH.equals(deletedPath)) {
              monitor.endCall();
            }
            break;
          case "hotword":
            if (event.getType() == 1) {
              DataItem hotwordItem = event.getDataItem();
              // Matches any path whose last segment is "settings": "/hotword/settings" becomes
              // "/settings" and its DataMap is applied.
              if ("/settings"
                  .equals("/".concat(String.valueOf(hotwordItem.getUri().getLastPathSegment())))) {
                DataMap hotwordSettings = (DataMap) WearableHelper.fromDataItem(hotwordItem).secondary;
                CompanionUtil.applyHotwordSettings((Context) handlers.bundle, hotwordSettings);
              }
            }
            break;
          case "contacts2":
          case "contacts3":
            // Contacts events go to the contacts provider's handler only while the FlagSource
            // check reports not enabled.
            if (!FlagSource.NONE.forContext((Context) handlers.bundle).isEnabled()) {
              ((TileWrapper) ((Provider2) handlers.contactsProvider).get()).onDataEvent(event);
            }
            break;
          case "dynamic_ringer":
            DynamicRingerSync.onDataItemChanged((Context) handlers.bundle, event.getDataItem());
            break;
          case "bluetooth":
            // Only type 1 items at exactly BluetoothPaths.PATH are handled; other types and paths
            // are ignored.
            if (event.getType() == 1) {
              DataItem bluetoothItem = event.getDataItem();
              if (BluetoothPaths.PATH.equals(bluetoothItem.getUri().getPath())) {
                WearUtils.handleBluetoothDataItem((Context) handlers.bundle, bluetoothItem);
              }
            }
            break;
        }
      }
    }
  }

  /**
   * Pulls the peer's settings data item to apply hotword settings, then optionally vibrates for
   * debugging.
   */
  @Override
  public final void onPeerConnected(NodeParcelable peer) {
    WearableListenerHandlers handlers = this.handlers;
    LogUtil.debugFormat("HomeWearListenerService", "onPeerConnected: %s", peer);
    Object obj = handlers.bundle;
    if (peer != null) {
      Uri uri =
          new Uri.Builder()
              .scheme("wear")
              .authority(peer.a)
              .path(DevicePaths.SETTINGS_PATH)
              .build();
      ResultHolder resultHolder =
          (ResultHolder)
              WearableHost.await(Wearable.DataApi.getDataItem(WearableHost.getSharedClient(), uri));
      // Settings are applied only for a successful lookup that found an item; a null peer skips
      // the lookup but still reaches the vibration check.
      if (resultHolder.status.isSuccess() && resultHolder.payload != null) {
        DataMap dataMap = (DataMap) WearableHelper.fromDataItem((DataItem) resultHolder.payload).secondary;
        CompanionUtil.applyHotwordSettings((Context) obj, dataMap);
      }
    }
    // The debug vibration runs only when the global "cw_debug_connectivity_vibrate" setting is
    // non-zero, which it is not when unset.
    if (Settings.Global.getInt(
            ((Context) handlers.bundle).getContentResolver(),
            "cw_debug_connectivity_vibrate",
            /* default= */ 0)
        != 0) {
      ((Vibrator) handlers.receiver).vibrate(PEER_CONNECTED_VIBRATION_PATTERN, -1);
    }
  }

  @Override
  public final void onPeerDisconnected(NodeParcelable peer) {
    LogUtil.debugFormat("HomeWearListenerService", "onPeerDisconnected: %s", peer);
    // The call is ended only while the monitor is listening, matching the guard used for
    // incoming-call items.
    EndCallSender phoneStateMonitor = (EndCallSender) handlers.enabled;
    if (phoneStateMonitor.listening) {
      phoneStateMonitor.endCall();
    }
    if (Settings.Global.getInt(
            ((Context) handlers.bundle).getContentResolver(),
            "cw_debug_connectivity_vibrate",
            /* default= */ 0)
        != 0) {
      ((Vibrator) handlers.receiver).vibrate(PEER_DISCONNECTED_VIBRATION_PATTERN, -1);
    }
  }

  /**
   * Starts ChannelAccountSinkService with the channel, whether the Bluetooth mode equals 2 (sent
   * as extra_is_alt), and the iOS Wi-Fi request flag.
   */
  private void handleAccountsFeatureChannelOpened(Channel channel, WearableListenerHandlers handlers) {
    boolean use64BitEcPoint =
        ((BluetoothModeProvider) BluetoothModeManager.LOG.get((Context) handlers.bundle))
                .getBluetoothMode()
            == 2;
    boolean wifiRequestFeatureEnabled =
        (Boolean) WearFlags.accountSyncIosWifiRequest.get();

    Intent intent = new Intent();
    intent.putExtra("extra_channel", channel);
    intent.putExtra("extra_is_alt", use64BitEcPoint);
    intent.putExtra("extra_is_wifi_request_feature_enabled", wifiRequestFeatureEnabled);

    intent.setClass((Context) handlers.bundle, ChannelAccountSinkService.class);
    ((Context) handlers.bundle).startService(intent);
  }

  /** Writes the licenses to a cache file and publishes that file as an asset. */
  private static void publishLicensesFromFileCache(LicensePublisher publisher) {
    // The event logger is flushed in the finally block on every exit, including the early return
    // on a cache failure.
    publisher.eventLogger.logEvent(IconEvent.WEAR_HOME_LICENSE_READ_FILE_CACHE);
    try {
      LicenseDataSource licenseSource = publisher.licenseSource;
      // Output always goes to the same name in the cache directory, so each publish overwrites the
      // previous file.
      File file = new File((File) licenseSource.cacheDir, "license_output.html");
      try {
        boolean written;
        try (FileOutputStream stream = new FileOutputStream(file)) {
          written = licenseSource.writeLicenses(stream, true);
        }
        // A false result from writeLicenses, a file that cannot be opened, or a close failure each
        // set file to null, which logs the cache failure event and stops.
        if (!written) {
          file = null;
        }
      } catch (FileNotFoundException e) {
        LogUtil.errorWithThrowable(
            "LicenseDataProvider", e, "Not able to create license output file at: ".concat(file.toString()));
        file = null;
      } catch (IOException e) {
        LogUtil.errorWithThrowable(
            "LicenseDataProvider", e, "Failed to auto-close file stream for: ".concat(file.toString()));
        file = null;
      }
      if (file == null) {
        publisher.eventLogger.logEvent(IconEvent.WEAR_HOME_LICENSE_READ_FILE_CACHE_FAILED);
        return;
      }
      try {
        TileWrapper dataApi = publisher.dataApi;
        WearableHelper putRequest = WearableHelper.create("/license/open_source_licence");
        // The put is marked urgent, and the asset reads through a read-only descriptor that
        // try-with-resources closes after the put result has been awaited.
        putRequest.setUrgent();
        try (ParcelFileDescriptor descriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
          Asset asset = Asset.b(descriptor);
          ((DataMap) putRequest.dataMap).putAsset("license", asset);
          PutDataRequest request = putRequest.asPutDataRequest();
          TileWrapper.throwIfFailed(
              ((ResultHolder)
                      WearableHost.await(
                          Wearable.DataApi.putDataItem((ApiClient) dataApi.wrapped, request)))
                  .status,
              "failed to create or update license data item");
        } catch (IOException e) {
          LogUtil.errorWithThrowable(
              "LicenseDataApiWrapper", e, "Error reading license output file at ".concat(file.toString()));
        }
        // Reached after the put or after a logged IOException; only a LicenseDataApiException
        // skips recording the version and the success event.
        publisher.publishedVersionStore.setVersion(publisher.getLicenseVersion());
        publisher.eventLogger.logEvent(IconEvent.WEAR_HOME_LICENSE_READ_FILE_CACHE_SUCCESS);
      } catch (LicenseDataApiException e) {
        publisher.eventLogger.logEvent(IconEvent.WEAR_HOME_LICENSE_READ_FILE_CACHE_FAILED);
        LogUtil.errorWithCause("LicensePublisher", e, "Cannot update license data");
      }
    } finally {
      publisher.eventLogger.flush();
    }
  }

  /** Publishes the licenses as an asset unless the published asset already has the same content. */
  private static void publishLicenses(LicensePublisher publisher) {
    // Same flush-in-finally shape as the cache variant; timer.stop is reached only on the success
    // path.
    publisher.eventLogger.logEvent(IconEvent.WEAR_HOME_LICENSE_READ);
    try {
      TimerStopper timer = publisher.timerFactory.startTimer(WearTimer.WEAR_HOME_LICENSE_READ_TIMER);
      LicenseDataSource licenseSource = publisher.licenseSource;
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      byte[] licenseHtml;
      // A false result from writeLicenses or empty output returns without storing the version, so
      // a later request with the same version tries again.
      if (!licenseSource.writeLicenses(stream, false)) {
        licenseHtml = null;
      } else {
        licenseHtml = stream.toByteArray();
      }
      if (licenseHtml == null) {
        return;
      }
      if (licenseHtml.length == 0) {
        LogUtil.error("LicensePublisher", "License HTML is empty");
        return;
      }
      try {
        TileWrapper dataApi = publisher.dataApi;
        // Reads the currently published item; a missing item or a missing "license" asset leaves
        // nothing to compare, and the upload then always happens.
        Uri uri = dataApi.getLicenseUri();
        ResultHolder result =
            (ResultHolder)
                WearableHost.await(Wearable.DataApi.getDataItem((ApiClient) dataApi.wrapped, uri));
        TileWrapper.throwIfFailed(result.status, "failed to retrieve data item");
        InputStream publishedStream;
        if (result.payload == null) {
          publishedStream = null;
        } else {
          Asset asset =
              ((DataMap) WearableHelper.fromDataItem((DataItem) result.payload).secondary)
                  .getAsset("license");
          if (asset == null) {
            publishedStream = null;
          } else {
            AssetFileHandle assetFile =
                (AssetFileHandle)
                    WearableHost.await(
                        Wearable.DataApi.getFdForAsset((ApiClient) dataApi.wrapped, asset));
            TileWrapper.throwIfFailed(assetFile.status, "failed to store asset");
            publishedStream = assetFile.getInputStream();
          }
        }
        // When the published bytes already equal the new HTML the upload is skipped, but the
        // version is still stored below so later requests return early.
        if (publishedStream == null || !hasSameContent(publishedStream, licenseHtml)) {
          TileWrapper uploadApi = publisher.dataApi;
          WearableHelper putRequest = WearableHelper.create("/license/open_source_licence");
          putRequest.setUrgent();
          Asset asset = Asset.a(licenseHtml);
          ((DataMap) putRequest.dataMap).putAsset("license", asset);
          PutDataRequest request = putRequest.asPutDataRequest();
          TileWrapper.throwIfFailed(
              ((ResultHolder)
                      WearableHost.await(
                          Wearable.DataApi.putDataItem((ApiClient) uploadApi.wrapped, request)))
                  .status,
              "failed to create or update license data item");
        }
        publisher.publishedVersionStore.setVersion(publisher.getLicenseVersion());
        timer.stop();
        publisher.eventLogger.logEvent(IconEvent.WEAR_HOME_LICENSE_READ_SUCCESS);
      } catch (LicenseDataApiException e) {
        publisher.eventLogger.logEvent(IconEvent.WEAR_HOME_LICENSE_READ_DATA_API_FAIL);
        LogUtil.errorWithCause("LicensePublisher", e, "Cannot update license data");
      }
    } finally {
      publisher.eventLogger.flush();
    }
  }

  /** Returns whether the stream holds exactly the expected bytes; a read failure counts as a mismatch. */
  private static boolean hasSameContent(InputStream stream, byte[] expected) {
    // Compares in chunks of up to 1024 bytes while tracking the offset into expected: for a
    // 1500-byte array, reads of 1024 and 476 bytes then end of stream give true, while a 1501-byte
    // stream makes the second chunk end at 1501, past the length, and returns false.
    try {
      byte[] buffer = new byte[1024];
      int offset = 0;
      while (true) {
        int read = stream.read(buffer);
        // End of stream is a match only if exactly expected.length bytes were seen, so a shorter
        // stream is a mismatch.
        if (read < 0) {
          return offset == expected.length;
        }
        int end = offset + read;
        // Checking the chunk's end before the loop keeps expected[offset + index] within bounds.
        if (end > expected.length) {
          return false;
        }
        for (int index = 0; index < read; index++) {
          if (expected[offset + index] != buffer[index]) {
            return false;
          }
        }
        offset = end;
      }
    } catch (IOException e) {
      LogUtil.warnWithThrowable("LicensePublisher", e, "Failed to read license data");
      return false;
    } finally {
      try {
        stream.close();
      } catch (IOException e) {
        LogUtil.warnWithThrowable("LicensePublisher", e, "Failed to close input stream");
      }
    }
  }
}
