/*
 * Serves the complications binder API: it answers provider queries, queues config changes and
 * hands complication data to a registered remote sender. Most calls run their work inside the
 * metrics logger with a counter, tag and method name, and cast the value it returns back to the
 * method's type. Calls that change state queue a runnable on the complication manager's executor
 * and return 0 at once, so 0 means queued rather than finished. Config and preview queries add
 * listeners to futures; the listeners run on the background executor and answer through the binder
 * callback. setDataSenderV2 stores the remote sender and installs this stub as the controller's
 * sysUiDataSender under dataSenderLock, so controller data reaches
 * sendComplicationDataToWatchFace; unsetDataSenderV2 takes the stub out again.
 */
package com.google.android.clockwork.wcs.service.complications;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;
import android.util.SparseArray;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.api.complications.ComplicationApiDataSenderV2;
import com.google.android.clockwork.wcs.api.complications.ComplicationConfigCallback;
import com.google.android.clockwork.wcs.api.complications.ComplicationConfigMapping;
import com.google.android.clockwork.wcs.api.complications.ComplicationConfigsCallback;
import com.google.android.clockwork.wcs.api.complications.ComplicationDataCallbackV2;
import com.google.android.clockwork.wcs.api.complications.ComplicationOperationCallback;
import com.google.android.clockwork.wcs.api.complications.ComplicationsApi;
import com.google.android.clockwork.wcs.api.complications.ComplicationsApi$Stub;
import com.google.android.clockwork.wcs.api.complications.SystemComplicationProvider;
import com.google.android.clockwork.wcs.complications.ComplicationController;
import com.google.android.clockwork.wcs.complications.ComplicationDataSender;
import com.google.android.clockwork.wcs.complications.ComplicationManager;
import com.google.android.clockwork.wcs.complications.SetActiveComplicationsRunnable;
import com.google.android.clockwork.wcs.complications.UpdateComplicationConfigRunnable;
import com.google.android.clockwork.wcs.complications.UpdateFirstSupportedProviderRunnable;
import com.google.android.clockwork.wcs.complications.UpdateToNewProviderRunnable;
import com.google.android.clockwork.wcs.complications.ProviderGetter;
import com.google.android.clockwork.wcs.complications.SupportLibWatchFaceId;
import com.google.android.clockwork.wcs.complications.SystemProviderMapping;
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationManager;
import com.google.android.clockwork.wcs.complications.androidx.CreateConfigFutureRunnable;
import com.google.android.clockwork.wcs.complications.androidx.AndroidxWatchFaceId;
import com.google.android.clockwork.wcs.service.base.ApiMetricsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationDataWrapper;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import dagger.Lazy;

import java.util.Iterator;
import java.util.List;

/** The ComplicationsApi implementation. */
public final class ComplicationsApiStub extends ComplicationsApi$Stub
    implements ComplicationDataSender, Dumpable {
  private static final String TAG = "ComplicationsApi";
  private final Lazy<ApiMetricsLogger> apiLogger;
  /**
   * Remote sender written by setDataSenderV2 and read by sendComplicationDataToWatchFace and
   * unsetDataSenderV2; null until the first registration.
   */
  public ComplicationApiDataSenderV2 apiDataSender;
  /**
   * Declared as the androidx-compatible manager, but several methods assign it to a
   * ComplicationManager to reach its controller and executor.
   */
  public final Lazy<AndroidxCompatComplicationManager> complicationManager;
  private final Lazy<IExecutors> executors;
  public final ProviderGetter providerGetter;
  public final Lazy<SystemProviderMapping> systemProviderMapping;

  public ComplicationsApiStub(
      Lazy<AndroidxCompatComplicationManager> complicationManager,
      Lazy<SystemProviderMapping> systemProviderMapping,
      ProviderGetter providerGetter,
      Lazy<ApiMetricsLogger> apiLogger,
      Lazy<IExecutors> executors) {
    this.complicationManager = complicationManager;
    this.systemProviderMapping = systemProviderMapping;
    this.apiLogger = apiLogger;
    this.executors = executors;
    this.providerGetter = providerGetter;
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbose) {
    // Manager state is printed first, then every system provider id with its component.
    complicationManager.get().dumpState(writer, verbose);
    writer.println("System Mapping: "
        + systemProviderMapping.get().getAllSystemProviderMappings());
  }

  /**
   * Hands data for one complication of the watch face to the registered sender, with the provider
   * that produced it. False while no sender is registered.
   */
  public boolean sendComplicationDataToWatchFace(ComponentName watchFaceComponent,
      int complicationId, ComponentName providerComponent, ComplicationData data)
      throws RemoteException {
    // Read once into a local so the null check and the call below use the same sender even if the
    // field is reassigned meanwhile.
    ComplicationApiDataSenderV2 sender = apiDataSender;
    if (sender == null) {
      return false;
    }
    // The remote interface takes the provider first and the watch face last, the reverse of this
    // method's order; the data is wrapped so it can cross the binder.
    return sender.sendComplicationDataToWatchFace(
        providerComponent, complicationId, watchFaceComponent, new ComplicationDataWrapper(data));
  }

  @Override
  public int getApiVersion() {
    // Fixed version number reported to clients of this stub.
    return 1;
  }

  @Override
  public List getComplicationProviderApps(int[] complicationIds) {
    // checkNotNull throws inside the logged block when complicationIds is null; Ints.asList gives
    // a list view over the array rather than a copy.
    return (List)
        apiLogger.get().log(
            () ->
                providerGetter.getProviderAppsInternal(
                    Ints.asList(Preconditions.checkNotNull(complicationIds)), null),
            WcsCounter.COMPLICATIONS_GET_COMPLICATION_PROVIDER_APPS,
            TAG,
            "getComplicationProviderApps");
  }

  @Override
  public List getSystemComplicationProviders() {
    return (List)
        apiLogger.get().log(
            () -> {
              ImmutableBiMap<Integer, ComponentName> providerMappings =
                  systemProviderMapping.get().getAllSystemProviderMappings();

              ImmutableList.Builder<SystemComplicationProvider> providerBuilder =
                  ImmutableList.builder();

              // Keys are walked in the bimap's iteration order, so providers come back in the
              // order the mapping holds them; an empty mapping yields an empty list.
              Iterator it = providerMappings.keySet().iterator();
              while (it.hasNext()) {
                  // The boxed key is unboxed here and boxed again by get, which looks up the same
                  // entry.
                  int systemProviderType = ((Integer) it.next());
                  ComponentName providerComponentName = providerMappings.get(systemProviderType);
                  SystemComplicationProvider complicationProvider =
                          SystemComplicationProvider.create(
                              systemProviderType, providerComponentName);

                  providerBuilder.add(complicationProvider);
              }

              return providerBuilder.build();
              },
            WcsCounter.COMPLICATIONS_GET_SYSTEM_COMPLICATION_PROVIDERS,
            TAG,
            "getSystemProviders");
  }

  @Override
  public ComponentName getSystemProviderComponent(int systemProviderId) {
    return (ComponentName)
        apiLogger.get().log(
            () -> {
              Optional<ComponentName> optional =
                  systemProviderMapping.get().getSystemProviderComponent(systemProviderId);

              // An id with no mapping comes back to the caller as null rather than an absent
              // Optional.
              return optional.orNull();
            },
            WcsCounter.COMPLICATIONS_GET_SYSTEM_PROVIDER_COMPONENT,
            TAG,
            "getSystemProviderComponent");
  }

  @Override
  public int sendUnsentComplicationData() {
    return (int)
        apiLogger.get().log(
            () -> {
              // The local hides the field and gives the ComplicationManager view, whose controller
              // and execute are used below.
              ComplicationManager complicationManager = this.complicationManager.get();

              ComplicationController controller = complicationManager.controller;
              // Only queues the flush on the manager's executor; the 0 returned below does not
              // mean the data has been sent.
              complicationManager.execute(new WrappedCwRunnable("#sendUnsentComplicationData",
                      () -> controller.sendUnsentComplicationData()));

              return 0;
              },
            WcsCounter.COMPLICATIONS_SEND_UNSENT_COMPLICATION_DATA,
            TAG,
            "sendUnsentComplicationData");
  }

  @Override
  public int setActiveComplications(
      final boolean active, ComponentName watchface, final int[] complicationIds)
  {
    return (int)
        apiLogger.get().log(
            () -> {
              ComplicationManager complicationManager = this.complicationManager.get();
              // The support-library id is built from the component alone, with no screen route
              // sequence.
              SupportLibWatchFaceId wfId = SupportLibWatchFaceId.create(watchface);

              // The caller's array is handed to the runnable as it is, and the runnable runs later
              // on the manager's executor.
              complicationManager.execute(new WrappedCwRunnable("#setActiveComplications",
                      new SetActiveComplicationsRunnable(complicationManager,
                              active, wfId, complicationIds)));

              return 0;
              },
            WcsCounter.COMPLICATIONS_SET_ACTIVE_COMPLICATIONS,
            TAG, "setActiveComplications");
  }

  @Override
  public int setDataSenderV2(ComplicationApiDataSenderV2 complicationApiDataSender) {
    // Stored before the logged block runs, so sendComplicationDataToWatchFace can use the new
    // sender even if the controller has not switched to it yet.
    apiDataSender = complicationApiDataSender;
    return (int)
        apiLogger.get().log(
            () -> {
              ComplicationController controller =
                      complicationManager.get().controller;
              // The same lock guards unsetDataSenderV2, so installing and removing this stub as
              // the controller's sender never interleave.
              synchronized (controller.dataSenderLock) {
                // Only the move from no sender to this stub flushes pending data. For example, a
                // first registration pushes held data right away, but a second call while the stub
                // is already installed sends nothing new.
                boolean originallyUnset = controller.sysUiDataSender == null;
                controller.sysUiDataSender = ComplicationsApiStub.this;
                if (originallyUnset) {
                  // Runs on the calling thread while the lock is held, unlike
                  // sendUnsentComplicationData above, which queues the flush on the executor.
                  controller.sendUnsentComplicationData();
                }
              }

              return 0;
              },
            WcsCounter.COMPLICATIONS_SET_DATA_SENDER,
            TAG,
            "setDataSender");
  }

  @Override
  public int setDefaultComplicationProviderWithFallbacks(
      ComponentName watchface,
      final int complicationId,
      final List fallbackProviders,
      final int primaryProviderType) {
    return (int)
        apiLogger.get().log(
            () -> {
              ComplicationManager complicationManager = this.complicationManager.get();
              SupportLibWatchFaceId wfId = SupportLibWatchFaceId.create(watchface);

              // The runnable gets the raw fallback list and the primary provider type and settles
              // the complication's default provider later on the manager's executor.
              complicationManager.execute(
                      new WrappedCwRunnable("#setDefaultComplicationProviderWithFallbacks",
                              new UpdateFirstSupportedProviderRunnable(complicationManager,
                                      wfId, complicationId, fallbackProviders, primaryProviderType)));

              return 0;
              },
            WcsCounter.COMPLICATIONS_SET_DEFAULT_COMPLICATION_PROVIDER_WITH_FALLBACKS,
            TAG,
            "setDefaultComplicationProviderWithFallbacks");
  }

  @Override
  public int updateComplicationConfig(
      ComponentName watchface,
      int complicationId,
      ComponentName providerComponent,
      int complicationProviderIndex,
      boolean complicationDataSourceOverriddenByPhone) {
    return (int)
        apiLogger.get().log(
            () -> {
              ComplicationManager complicationManager = this.complicationManager.get();
              SupportLibWatchFaceId wfId = SupportLibWatchFaceId.create(watchface);

              // The provider index and the flag saying the phone overrode the data source go to
              // the runnable unchanged; the config is updated asynchronously.
              complicationManager.execute(
                      new WrappedCwRunnable("#updateComplicationConfig",
                              new UpdateComplicationConfigRunnable(complicationManager,
                                      wfId, complicationId, providerComponent, complicationProviderIndex,
                                      complicationDataSourceOverriddenByPhone)));

              return 0;
              },
            WcsCounter.COMPLICATIONS_UPDATE_COMPLICATION_CONFIG,
            TAG,
            "updateComplicationConfig");
  }

  @Override
  public int getComplicationConfig(ComponentName watchface, int screenRouteSequence,
                                      int complicationId, ComplicationConfigCallback callback) {

    // Unlike the support-library ids used elsewhere, this id also carries the screen route
    // sequence.
    AndroidxWatchFaceId wfId = AndroidxWatchFaceId.create(watchface, screenRouteSequence);
    AndroidxCompatComplicationManager complicationManager =
            (AndroidxCompatComplicationManager) this.complicationManager.get();

    // The runnable queued next completes this promise on the manager's executor, and the listener
    // added after it then answers the caller.
    SettableFuture<ComplicationConfig> complicationConfigPromise = SettableFuture.create();
    complicationManager.execute(
            new WrappedCwRunnable("#getComplicationConfig",
              new CreateConfigFutureRunnable(
                      complicationManager,
                      complicationConfigPromise, wfId, complicationId)));

    // A RemoteException from a dead callback is logged and dropped, so it never reaches the
    // executor.
    complicationConfigPromise.addListener(
            new AbstractCwFutureListener("ComplicationsApi.getComplicationConfig",
                    complicationConfigPromise) {
                @Override
                  public void onSuccess(Object result) {
                    ComplicationConfig config = (ComplicationConfig) result;
                    try {
                      callback.onComplicationConfigAvailable(config);
                    } catch (RemoteException e) {
                      LogUtil.logE(TAG, e, "Failed to trigger callback for getComplicationConfig.");
                    }
                  }

                @Override
                public void onFailure(Throwable t) {
                    // On failure the callback is not called; the error is only logged.
                    LogUtil.logE(TAG, t, "Could not retrieve ComplicationConfig.");
                  }
              },
            executors.get().getBackgroundExecutor());
    // Logged with a constant 0 after the work is queued, so the metric counts the call and not
    // whether the config was found.
    return (int) apiLogger.get().log(() -> 0,
            WcsCounter.COMPLICATIONS_GET_COMPLICATION_CONFIG,
            TAG, "getComplicationConfig");
    }


  @Override
  public int getComplicationConfigs(ComponentName componentName,
                                    int[] complicationIds,
                                    ComplicationConfigsCallback callback) {

    // Configs are looked up by component only, without a screen route sequence.
    SupportLibWatchFaceId wfId = SupportLibWatchFaceId.create(componentName);
    AndroidxCompatComplicationManager manageer =
            (AndroidxCompatComplicationManager) complicationManager.get();

    // Here the manager returns the future itself, so this method queues no runnable.
    ListenableFuture<SparseArray<ComplicationConfig>> getComplicationConfigsPromise =
            manageer.getComplicationConfigs(wfId, complicationIds);

    getComplicationConfigsPromise.addListener(
            new AbstractCwFutureListener("ComplicationsApi.getComplicationsConfigs",
                    getComplicationConfigsPromise) {
              @Override
              public void onSuccess(Object result) {
                SparseArray complicationIdToConfig = (SparseArray) result;
                try {
                  ImmutableList.Builder<ComplicationConfigMapping> complicationIdToConfigBuilder =
                          ImmutableList.builder();

                  // SparseArray keeps its keys in ascending order, so mappings are listed by
                  // increasing complication id. Ids the manager left out are simply missing, and
                  // an empty result sends an empty list.
                  for (int i = 0; i < complicationIdToConfig.size(); i++) {
                    ComplicationConfigMapping mapping = ComplicationConfigMapping.create(
                            complicationIdToConfig.keyAt(i),
                            (ComplicationConfig) complicationIdToConfig.valueAt(i));
                    complicationIdToConfigBuilder.add(mapping);
                  }
                  callback.onComplicationConfigsAvailable(complicationIdToConfigBuilder.build());
                } catch (RemoteException e) {
                  LogUtil.logE(TAG, e, "Failed to trigger callback!");
                }
              }
              @Override
              public void onFailure(Throwable t) {
                LogUtil.logE(TAG, t, "Something went wrong! Couldn't retrieve Complication Configs.");
              }
            },
            executors.get().getBackgroundExecutor());

    return (int) apiLogger.get().log(() -> 0,
            WcsCounter.COMPLICATIONS_GET_SYSTEM_COMPLICATION_PROVIDERS,
          TAG, "getComplicationConfigs");
  }

  @Override
  public int requestPreviewComplicationDataV2(ComponentName componentName,
                                            int complicationProviderIndex,
                                            ComplicationDataCallbackV2 callback) {
    AndroidxCompatComplicationManager manager =
            (AndroidxCompatComplicationManager) complicationManager.get();
    // The manager supplies a future of preview data for the provider component and index.
    ListenableFuture<ComplicationData> previewComplicationDataPromise =
            manager.getPreviewComplicationData(
            componentName, complicationProviderIndex);

    previewComplicationDataPromise.addListener(
            new AbstractCwFutureListener("ComplicationsApi.getPreviewComplicationData",
                    previewComplicationDataPromise) {
              @Override
              public void onSuccess(Object result) {
                ComplicationData data = (ComplicationData) result;
                try {
                  // A null result still reaches the caller, through onFailure with a message
                  // naming the provider and index, so the callback hears back whenever the future
                  // succeeds.
                  if (data != null) {
                    callback.onComplicationDataReceived(componentName,
                            complicationProviderIndex, new ComplicationDataWrapper(data));
                  } else {
                    callback.onFailure(componentName, complicationProviderIndex,
                            "Preview data received for the passed provider:" + componentName + " " +
                            "and type :" + complicationProviderIndex + " is null");
                  }
                } catch (RemoteException e) {
                  LogUtil.logE(TAG, e, "Failed to trigger callback!");
                }
              }

              @Override
              public void onFailure(Throwable t) {
                // A failed future only logs; in that case the callback gets neither data nor
                // failure.
                LogUtil.logE(TAG, t, "Something went wrong! Couldn't retrieve ComplicationData.");
              }
            },
            executors.get().getBackgroundExecutor());

    // Returns 0 once the listener is added; the preview itself arrives later through the callback.
    return (int) apiLogger.get().log(() -> 0,
            WcsCounter.COMPLICATIONS_GET_PREVIEW_COMPLICATION_DATA,
          TAG, "getPreviewComplicationData");
  }

  /**
   * Queues the move of every config, active and stored, from the old provider to the new one on
   * the manager's executor, and reports status 0 through the callback once it is done.
   */
  @Override
  public void migrateToNewSystemComplicationProvider(ComponentName oldProvider,
      ComponentName newProvider, ComplicationOperationCallback callback) {
    // The field is read as a ComplicationManager here so the migration can use its execute method.
    ComplicationManager complicationManager = this.complicationManager.get();
    // The runnable is built on the binder thread, and its last argument is passed as null.
    UpdateToNewProviderRunnable update =
        new UpdateToNewProviderRunnable(complicationManager, oldProvider, newProvider, null);
    complicationManager.execute(new WrappedCwRunnable("#migrateToNewSystemComplicationProvider",
        () -> {
          // Runs the update inline inside the queued task, so the callback fires only after the
          // migration step has returned.
          update.run();
          try {
            callback.onCompleted(0);
          } catch (RemoteException e) {
            // A failed report is logged as a warning; the migration itself has already run.
            LogUtil.logW(TAG, "Failed to report the provider migration.");
          }
        }));
  }

  /** This service hosts no data for system providers, so there is none to hand out. */
  @Override
  public Bundle retrieveSystemComplicationHostedData(int systemProviderId) {
    return null;
  }

  @Override
  public int unsetDataSenderV2() {
    // Returns status 2 without touching the metrics logger when no sender was ever stored. The
    // field is not cleared below; only the controller's reference is dropped.
    if (apiDataSender == null) {
      LogUtil.logW(TAG, "Failed to unset an invalid data sender.");
      return 2;
    }
    return (int)
        apiLogger.get().log(
            () -> {
              ComplicationController controller =
                      complicationManager.get().controller;
              synchronized (controller.dataSenderLock) {
                // The identity check removes the controller's sender only when it is this stub,
                // and leaves any other installed sender in place.
                if (controller.sysUiDataSender == ComplicationsApiStub.this) {
                  controller.sysUiDataSender = null;
                }
              }

              return 0;
              },
            WcsCounter.COMPLICATIONS_UNSET_DATA_SENDER,
            TAG, "unsetDataSender");
  }
}
