/*
 * Runs complication work for a controller on a background executor and returns results through
 * futures. The constructor registers a ComplicationManagerWrapper around this manager with the
 * controller's requester, so provider data that arrives there is also queued through execute.
 * scheduleImmediateUpdateForAllActive and getComplicationConfigs queue lambdas that read the
 * controller's activeWatchFaceId, activeConfigsBySlotId or store when they run, not when they are
 * called. getPreviewComplicationData does not use the executor: it binds a provider service,
 * completes its future from the binder callbacks and unbinds after each query attempt.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;
import android.content.Context;
import android.os.Trace;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.clockwork.common.concurrent.CwRunnable;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.wearable.traceutil.TraceEvent;
import com.google.android.clockwork.common.wearable.traceutil.TraceEventAsync;
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationController;
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationStore;
import com.google.android.clockwork.wcs.complications.androidx.AndroidxWatchFaceId;
import com.google.android.clockwork.wcs.complications.androidx.DefaultComplicationStore;
import com.google.android.clockwork.wcs.complications.androidx.DefaultComplicationStore$$ExternalSyntheticLambda1;
import com.google.android.clockwork.wcs.complications.androidx.DefaultComplicationStore$$ExternalSyntheticLambda4;
import com.google.android.clockwork.wcs.dataproviders.ServiceBinder;
import com.google.android.clockwork.wcs.dataproviders.ServiceBinder$OnConnectedCallback;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationEntity;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.primitives.Ints;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

public class ComplicationManager implements Dumpable {

  /**
   * Runs every task passed to execute, including the ones ComplicationManagerWrapper queues for
   * incoming provider data.
   */
  private final Executor singleThreadBackgroundExecutor;
  private final Context context;
  public final ComplicationController controller;
  /**
   * Passed to each ComplicationProviderServiceBinder that getPreviewComplicationData creates.
   */
  private final DefaultMinimalHandler timeoutHandler;
  private final CwEventLogger eventLogger;

  protected ComplicationManager(Context context, ComplicationController controller,
      Executor singleThreadBackgroundExecutor, DefaultMinimalHandler handler,
      CwEventLogger eventLogger) {
    this.context = context;
    this.controller = controller;
    // The wrapper keeps a reference to this manager, so provider data reaching the requester's
    // binder is handed back to execute and runs on the background executor.
    controller.requester.setManagerBinder(new ComplicationManagerWrapper(this));
    this.singleThreadBackgroundExecutor = singleThreadBackgroundExecutor;
    this.timeoutHandler = handler;
    this.eventLogger = eventLogger;
  }

  public void setActiveWatchFace(WatchFaceId id) {
    throw null;
  }

  /**
   * Queues a foreground-importance immediate update for each active config that has a provider. A
   * null componentName skips the watch-face check. A non-null one that differs from the active
   * watch face's component makes the task return with nothing scheduled. A non-null one with no
   * active watch face still updates every config.
   */
  public final void scheduleImmediateUpdateForAllActive(ComponentName componentName) {
    execute(
        new WrappedCwRunnable("#scheduleImmediateUpdateForAllActive", () -> {
          LogUtil.logD("ComplicationController", "scheduleImmediateUpdateForAllActive %s",
              componentName);
          if (componentName != null) {
            WatchFaceId activeWatchFaceId = controller.activeWatchFaceId;
            // Only update when the request targets the active watch face.
            if (activeWatchFaceId != null
                && !componentName.equals(activeWatchFaceId.watchFaceComponent())) {
              return;
            }
          }
          // Slots with no provider are skipped because there is no provider to ask for data.
          for (ComplicationConfig config :
              (Collection<ComplicationConfig>) controller.activeConfigsBySlotId.values()) {
            if (config.getProvider() != null) {
              controller.requester.scheduleImmediateUpdateWithForegroundImportance(config);
            }
          }
        }));
  }

  /**
   * Entry point for queuing work: the tasks built in this class use it to read and change
   * controller state away from the caller's thread.
   */
  public final void execute(CwRunnable command) {
    singleThreadBackgroundExecutor.execute(command);
  }

  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean dumpAll) {
    controller.dumpState(writer, dumpAll);
  }

  /**
   * Returns a future that maps each requested slot id to its config, computed on the executor. For
   * an AndroidxWatchFaceId, the controller is cast to AndroidxCompatComplicationController and its
   * store's dao is read directly, with empty entities added for slots chosen by the filter. Any
   * other id goes through controller.getOrCreateComplicationConfig for each slot. A failure sets
   * the future's exception and is then rethrown.
   */
  public final ListenableFuture<SparseArray<ComplicationConfig>> getComplicationConfigs(
      WatchFaceId watchFaceId, int... watchFaceSlotIds) {
    SettableFuture<SparseArray<ComplicationConfig>> resultFuture =
        SettableFuture.create();
    execute(new WrappedCwRunnable("#getComplicationConfigs",
        () -> {
          // Each beginScope below is paired with Trace.endSection, both on normal exit and in its
          // catch. If endSection itself throws inside a catch, that error is added as suppressed,
          // so the original exception is the one that propagates.
          TraceEvent.beginScope("ComplicationController.getComplicationConfigs");
          try {
            // If the caller cancelled the future before the task ran, no store or controller work
            // is done and the future is left as it is.
            if (!resultFuture.isCancelled()) {
              List<ComplicationConfig> complicationConfigs;
              TraceEvent.beginScope(
                  "AndroidxCompatComplicationController.getOrCreateComplicationConfigs");
              try {
                if (watchFaceId instanceof AndroidxWatchFaceId) {
                  AndroidxCompatComplicationStore store =
                      ((AndroidxCompatComplicationController) controller).store;
                  ComponentName watchFaceComponent = watchFaceId.watchFaceComponent();
                  int watchFaceFavoriteId =
                      ((AndroidxWatchFaceId) watchFaceId).watchFaceFavoriteId();
                  TraceEvent.beginScope(
                      "DefaultComplicationStore.getOrCreateComplicationConfigsForFavorite");
                  try {
                    // Rows already stored for this favorite and the requested slots, indexed by
                    // slot id. Maps.uniqueIndex throws if two rows share a slot id.
                    ImmutableMap existingEntities = Maps.uniqueIndex(
                        ((DefaultComplicationStore) store).dao.get(
                            watchFaceComponent.flattenToString(), watchFaceFavoriteId,
                            watchFaceSlotIds),
                        entity -> ((ComplicationEntity) entity).watchFaceSlotId());
                    // Empty entities for the requested slots that are filtered in.
                    List newEntities = FluentIterable.from(Ints.asList(watchFaceSlotIds))
                        .filter(new DefaultComplicationStore$$ExternalSyntheticLambda4(
                            existingEntities))
                        .transform(slotId -> DefaultComplicationStore.createEmptyEntity(
                            watchFaceComponent, watchFaceFavoriteId, (Integer) slotId))
                        .toList();
                    // The insert is skipped when the filter selects no slot.
                    if (!newEntities.isEmpty()) {
                      TraceEvent.beginScope("dao.insertAll");
                      try {
                        ((DefaultComplicationStore) store).dao.insertAll(newEntities);
                      } catch (Throwable e) {
                        try {
                          Trace.endSection();
                        } catch (Throwable e1) {
                          e.addSuppressed(e1);
                        }
                        throw e;
                      }
                      Trace.endSection();
                    }
                    // Read again after the insert, so any new empty rows and the existing ones
                    // come back together in one map.
                    ImmutableMap entities = Maps.uniqueIndex(
                        ((DefaultComplicationStore) store).dao.get(
                            watchFaceComponent.flattenToString(), watchFaceFavoriteId,
                            watchFaceSlotIds),
                        entity -> ((ComplicationEntity) entity).watchFaceSlotId());
                    // Built in the order of watchFaceSlotIds, so complicationConfigs.get(i) pairs
                    // with watchFaceSlotIds[i] in the loop below.
                    complicationConfigs = FluentIterable.from(Ints.asList(watchFaceSlotIds))
                        .transform(new DefaultComplicationStore$$ExternalSyntheticLambda1(entities))
                        .transform(entity -> DefaultComplicationStore.entityToConfig(
                            (ComplicationEntity) entity))
                        .toList();
                  } catch (Throwable e) {
                    try {
                      Trace.endSection();
                    } catch (Throwable e1) {
                      e.addSuppressed(e1);
                    }
                    throw e;
                  }
                  Trace.endSection();
                } else {
                  TraceEvent.beginScope("ComplicationController.getOrCreateComplicationConfigs");
                  try {
                    // One config per requested slot, in request order: for slots [3, 1], the list
                    // holds the config for 3 and then the one for 1.
                    complicationConfigs = FluentIterable.from(Ints.asList(watchFaceSlotIds))
                        .transform(slotId -> controller.getOrCreateComplicationConfig(
                            watchFaceId, (Integer) slotId))
                        .toList();
                  } catch (Throwable e) {
                    try {
                      Trace.endSection();
                    } catch (Throwable e1) {
                      e.addSuppressed(e1);
                    }
                    throw e;
                  }
                  Trace.endSection();
                }
              } catch (Throwable e) {
                try {
                  Trace.endSection();
                } catch (Throwable e1) {
                  e.addSuppressed(e1);
                }
                throw e;
              }
              Trace.endSection();

              // Sized to the request. A duplicate slot id overwrites its earlier entry, so [2, 2]
              // gives one key, and an empty request gives an empty array.
              SparseArray<ComplicationConfig> result =
                  new SparseArray<>(watchFaceSlotIds.length);
              for (int i = 0; i < watchFaceSlotIds.length; ++i) {
                result.put(watchFaceSlotIds[i], complicationConfigs.get(i));
              }
              resultFuture.set(result);
            }
          } catch (Throwable e) {
            // Set before the rethrow so the caller's future fails instead of staying pending.
            resultFuture.setException(e);
            try {
              Trace.endSection();
            } catch (Throwable e1) {
              e.addSuppressed(e1);
            }
            throw e;
          }
          Trace.endSection();
        }));
    return resultFuture;
  }

  /**
   * Binds a new provider service connection, asks it for preview data of the given type and
   * completes the returned future from the binder callbacks.
   */
  public final ListenableFuture<ComplicationData> getPreviewComplicationData(
      ComponentName providerComponentName, int type) {
    SettableFuture<ComplicationData> resultFuture = SettableFuture.create();
    // Measures only the time until the bind connects or fails; both callbacks end it before doing
    // anything else.
    TraceEventAsync traceEvent =
        TraceEventAsync.startAsync("SupportLibComplicationManager.getPreviewComplicationData bind");

    ComplicationProviderServiceBinder binder =
        new ComplicationProviderServiceBinder(context, providerComponentName, timeoutHandler,
            eventLogger);
    binder.bind(
        new ServiceBinder$OnConnectedCallback<IComplicationProvider>() {
          @Override
          public void onConnected(IComplicationProvider complicationProvider) {
            traceEvent.endAsync();
            ComplicationData previewData;
            try {
              TraceEvent.beginScope("complicationProvider.getComplicationPreviewData");
              try {
                previewData = complicationProvider.getComplicationPreviewData(type);
              } catch (Throwable e) {
                try {
                  Trace.endSection();
                } catch (Throwable e1) {
                  e.addSuppressed(e1);
                }
                throw e;
              }
              Trace.endSection();
            } catch (RuntimeException | RemoteException e) {
              LogUtil.logW("ComplicationManager", e,
                  "couldn't get preview data for "
                      + providerComponentName.flattenToShortString());
              resultFuture.setException(e);
              return;
            } finally {
              // Runs on both success and failure, so each connection is released after its one
              // query.
              binder.unbind();
            }
            // Reached only when the query returned without throwing, because the catch returns
            // before this line.
            resultFuture.set(previewData);
          }

          @Override
          public void onConnectionFailed(Exception e) {
            // A failed bind fails the future with the exception the binder reports.
            traceEvent.endAsync();
            resultFuture.setException(e);
          }
        });
    return resultFuture;
  }
}
