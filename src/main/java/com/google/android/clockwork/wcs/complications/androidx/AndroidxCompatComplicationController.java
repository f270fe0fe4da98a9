/*
 * Routes complication configuration and data for two kinds of watch face: AndroidX watch faces,
 * identified with a favorite ID, and support-library watch faces, which use -1 in its place.
 * Config reads and writes go to the store shared with the base controller, keyed by watch face
 * component, favorite ID and complication ID. Data for an AndroidX watch face goes straight to the
 * active engine's client, after checks that it is still the watch face being shown. Other data
 * goes through the system UI sender. Both senders are read under dataSenderLock, which dumpState
 * also takes while reporting them.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.os.Trace;
import android.support.wearable.complications.ComplicationData;

import androidx.wear.complications.data.DataKt;
import androidx.wear.watchface.client.InteractiveWatchFaceClient;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker;
import com.google.android.clockwork.common.wearable.traceutil.TraceEvent;
import com.google.android.clockwork.wcs.complications.AutoValue_SupportLibWatchFaceId;
import com.google.android.clockwork.wcs.complications.ComplicationController;
import com.google.android.clockwork.wcs.complications.ComplicationController$UnsentData;
import com.google.android.clockwork.wcs.complications.ComplicationDataSender;
import com.google.android.clockwork.wcs.complications.ComplicationStore;
import com.google.android.clockwork.wcs.complications.SupportLibWatchFaceId;
import com.google.android.clockwork.wcs.complications.SystemProviderMapping;
import com.google.android.clockwork.wcs.complications.WatchFaceId;
import com.google.android.clockwork.wcs.dataproviders.DataRequester;
import com.google.android.clockwork.wcs.service.complications.ComplicationsApiStub;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFace;
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade;
import com.google.android.clockwork.wcs.watchfaces.active.AndroidXWatchFaceEngine;
import com.google.android.clockwork.wcs.watchfaces.active.SupportLibWatchFaceEngine;
import com.google.android.clockwork.wcs.watchfaces.active.WcsWatchFaceEngine;
import com.google.android.gsf.GservicesValue;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

/**
 * Complication controller which calls out to either WSL or AndroidX APIs depending on the provided
 * watchface type.
 */
public final class AndroidxCompatComplicationController extends ComplicationController {
  /**
   * Read only under dataSenderLock in the code here; when it is null, AndroidX deliveries return
   * false. It is treated as an ActiveWatchFaceFacade when sending.
   */
  public ComplicationDataSender wcsDataSender;
  /**
   * Holds the same object the constructor passes to the base class, so super.store and this field
   * refer to one store.
   */
  public final AndroidxCompatComplicationStore store;
  public final ConfigActionHelper configActionHelper;

  public AndroidxCompatComplicationController(
      Context context,
      DataRequester dataRequester,
      DefaultComplicationStore store,
      ComplicationPackageChecker packageChecker,
      SystemProviderMapping systemProviderMapping,
      ConfigActionHelper configActionHelper,
      GservicesValue gservicesValue,
      Provider serialExecutorService) {
    super(context, dataRequester, store, packageChecker, systemProviderMapping, gservicesValue, serialExecutorService);
    this.store = store;
    this.configActionHelper = configActionHelper;
  }

  @Override
  protected boolean setComplicationConfig(WatchFaceId watchFaceId, int complicationId, ComponentName provider, int tapType, boolean enabled) {
      ComplicationStore complicationStore = super.store;
      ComponentName watchFaceComponent = ((AutoValue_SupportLibWatchFaceId) watchFaceId).watchFaceComponent;
      return ((DefaultComplicationStore) complicationStore)
              .setComplicationConfigForFavorite(watchFaceComponent, -1, complicationId, provider, tapType, enabled);
  }

  /**
   * AndroidX ids supply their own favorite id, and any other id uses -1. Each
   * TraceEvent.beginScope call here is paired with a Trace.endSection in a finally, so the
   * nesting stays balanced if the store throws.
   */
  @Override
  protected ComplicationConfig getOrCreateComplicationConfig(WatchFaceId watchFaceId, int complicationId) {
    // The WSL branch opens three nested trace sections and the AndroidX branch opens one; the
    // finally blocks close them innermost first.
    TraceEvent.beginScope("AndroidxCompatComplicationController.getOrCreateComplicationConfig");
    try {
      if (watchFaceId instanceof AndroidxWatchFaceId) {
          return store.getOrCreateComplicationConfigForFavorite(watchFaceId.watchFaceComponent(),
                  ((AndroidxWatchFaceId) watchFaceId).watchFaceFavoriteId(), complicationId);
      } else {
          // WSL watch faces have no favorite id.
          TraceEvent.beginScope("SupportLibComplicationController.getOrCreateComplicationConfig");
          try {
              ComplicationStore complicationStore = super.store;
              ComponentName watchFaceComponent = watchFaceId.watchFaceComponent();
              TraceEvent.beginScope("DefaultComplicationStore.getOrCreateComplicationConfig");
              try {
                  return ((DefaultComplicationStore) complicationStore)
                          .getOrCreateComplicationConfigForFavorite(watchFaceComponent, -1, complicationId);
              } finally {
                  Trace.endSection();
              }
          } finally {
              Trace.endSection();
          }
      }
    } finally {
      Trace.endSection();
    }
  }

  @Override
  protected boolean sendComplicationDataToWatchFace(WatchFaceId watchFaceId, int complicationId, ComponentName appWatchFace, ComplicationData data) {
      if (watchFaceId instanceof AndroidxWatchFaceId) {
          synchronized (dataSenderLock) {
              if (wcsDataSender == null) {
                  return false;
              }
              if (watchFaceId instanceof SupportLibWatchFaceId) {
                  LogUtil.logE("ActiveWatchFaceFacade", "ActiveWatchFaceFacade only accepts complication delivery to AndroidX watch face but given a WSL watch face " + watchFaceId);
                  return false;
              }
              // The engine is read from the facade at send time, so the checks below catch a watch
              // face switch made since the id was issued.
              WcsWatchFaceEngine activeWcsWatchFaceEngine = ((ActiveWatchFaceFacade) wcsDataSender).currentActiveEngine;
              if (activeWcsWatchFaceEngine instanceof SupportLibWatchFaceEngine) {
                  LogUtil.logD("ActiveWatchFaceFacade", "ActiveWatchFaceFacade accepts a complication data but the current engine has switched to another WSL watch face");
                  return false;
              }
              AndroidXWatchFaceEngine activeEngine = (AndroidXWatchFaceEngine) activeWcsWatchFaceEngine;
              AndroidxWatchFaceId androidxWatchFaceId = (AndroidxWatchFaceId) watchFaceId;
              ActiveWatchFace activeWatchFace = activeEngine.currentWatchFace;
              InteractiveWatchFaceClient activeWatchFaceWcsClient = activeEngine.watchFaceWcsClient;
              // Delivers only to the watch face currently shown: the favorite ID and family
              // component must both match, and the client connection must be alive. For example,
              // an id with favorite ID 2 while favorite 5 is active returns false and sends
              // nothing.
              if (activeWatchFace == null || activeWatchFaceWcsClient == null
                      || androidxWatchFaceId.watchFaceFavoriteId() != activeWatchFace.getFavoriteId()
                      || !androidxWatchFaceId.watchFaceComponent().equals(activeWatchFace.getWatchFaceFamilyComponent())
                      || !activeWatchFaceWcsClient.isConnectionAlive()) {
                  return false;
              }
              Integer integer = Integer.valueOf(complicationId);
              ComplicationData processedData;
              Context context = activeEngine.context;
              // inject a custom tap action so that if the tap is detected, WCS would start the activity.
              PendingIntent tapAction = data.getTapAction();
              // Data without a tap action passes through unchanged.
              if (tapAction != null) {
                  // The watch face receives a broadcast PendingIntent aimed at the tap receiver,
                  // which carries the provider's own tap action in the tap_action extra.
                  Intent intent = new Intent().setClassName(context,
                          "com.google.android.clockwork.wcs.watchfaces.active.ComplicationTapActionReceiver");
                  intent.putExtra("tap_action", tapAction);
                  // Using complicationId as the request code gives each slot its own
                  // PendingIntent. FLAG_UPDATE_CURRENT keeps that intent and replaces its extras,
                  // so after two updates to slot 4 the later tap action is the one delivered.
                  PendingIntent broadcastIntent = PendingIntent.getBroadcast(context.getApplicationContext(),
                          complicationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                  processedData = new ComplicationData.Builder(data).setTapAction(broadcastIntent).build();
              } else {
                  processedData = data;
              }
              // Converts the support-library data to the AndroidX API type that the interactive
              // client accepts.
              androidx.wear.complications.data.ComplicationData complicationData =
                      DataKt.toApiComplicationData(processedData);
              // Sends a one-entry map keyed by the complication ID.
              activeWatchFaceWcsClient.updateComplicationData(
                      ImmutableMap.of(integer, complicationData));
              return true;
          }
      } else {
          synchronized (dataSenderLock) {
              // With no system UI sender nothing can be delivered for this watch face, so the
              // method reports failure instead of throwing.
              if (sysUiDataSender == null) {
                  return false;
              }
              try {
                  // A RemoteException from this call is logged and reported as not delivered.
                  return ((ComplicationsApiStub) sysUiDataSender).sendComplicationDataToWatchFace(watchFaceId.watchFaceComponent(), complicationId, appWatchFace, data);
              } catch (RemoteException unused) {
                  LogUtil.logW("ComplicationsApi", "Failed to send complication data via API sender.");
                  return false;
              }
          }
      }
  }

  @Override
  public void dumpState(IndentingPrintWriter indentingPrintWriter, boolean verbose) {
    // Each sender field is read inside the lock, matching how the send path reads them.
    synchronized(dataSenderLock) {
        indentingPrintWriter.printPairLn("wcsDataSenderIsNull", wcsDataSender == null);
    }

    indentingPrintWriter.println("ComplicationManager");
    indentingPrintWriter.increaseIndent();
    indentingPrintWriter.printPairLn("inRetailMode", isInRetailMode());
    indentingPrintWriter.printPairLn("activeWatchFaceId", activeWatchFaceId);

    // Each active config prints on its own line with its id, slot, type, pending config action and
    // provider.
    indentingPrintWriter.printPairLn("activeConfigs: size", activeConfigsBySlotId.size());
    indentingPrintWriter.increaseIndent();
    for (ComplicationConfig config : (Iterable<ComplicationConfig>) activeConfigsBySlotId.values()) {
      indentingPrintWriter.printf("id=%d slot=%d type=%d configActionPending=%b provider=%s",
            config.getId(),
            config.getWatchFaceSlotId(),
            config.getType(),
            config.getConfigActionPending(),
            config.getProvider());
      indentingPrintWriter.println();
    }

    indentingPrintWriter.decreaseIndent();

    synchronized (dataSenderLock) {
      indentingPrintWriter.printPairLn("SysUiDataSenderIsNull", sysUiDataSender == null);
      indentingPrintWriter.printPairLn("UnsentDataCount", unsentData.size());
      indentingPrintWriter.increaseIndent();
      int i = 0;
      // Walks the unsent entries by index, pairing each key (the complication ID) with its stored
      // data and provider.
      while (i < unsentData.size()) {
          int complicationId = unsentData.keyAt(i);
          String data = String.valueOf(((ComplicationController$UnsentData) unsentData.valueAt(i)).data);
          String provider = String.valueOf(((ComplicationController$UnsentData) unsentData.valueAt(i)).provider);
          // The 42 in the capacity covers the fixed text (15 + 6 + 10 = 31 characters) plus 11,
          // enough for any int. It only sizes the builder, which grows if needed.
          indentingPrintWriter.println(new StringBuilder(String.valueOf(data).length()
                                + 42
                                + String.valueOf(provider).length()).append("ComplicationId=").append(complicationId).append(" data=")
                        .append(data).append(" provider=").append(provider).toString());
          i++;
      }
      indentingPrintWriter.decreaseIndent();
    }
  }
}
