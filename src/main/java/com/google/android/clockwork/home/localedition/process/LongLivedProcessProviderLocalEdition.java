/*
 * Starts the long-lived local-edition process once. It starts the local-edition component,
 * installs a process-wide custom API availability object, and then sets up remote component
 * tracking. A RemoteComponentRepo built on the shared API client backs a RemoteComponentManager.
 * The manager's component listener is attached to the repo, a data listener is registered for
 * change events, and the current data items are queried and delivered to that same listener. The
 * static flag makes any repeat call return at once.
 */
package com.google.android.clockwork.home.localedition.process;

import android.content.Context;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;

import unnamed.ApiAvailabilityCallback;
import unnamed.ApiClients;
import unnamed.CustomApiAvailability;
import unnamed.DataItemsCallback;
import unnamed.ListenerRegistrationCallback;
import unnamed.LocalEditionComponent;
import unnamed.LogUtil;
import unnamed.ProcessInitManager;
import unnamed.ProcessInitProvider;
import unnamed.RemoteComponentListener;
import unnamed.RemoteComponentManager;
import unnamed.RemoteComponentRepo;
import unnamed.RepoDataListener;
import unnamed.WearableApis;

import com.google.common.base.Preconditions;

public final class LongLivedProcessProviderLocalEdition extends ProcessInitProvider {

  /**
   * Process-wide guard. It is set before any work, so a call that fails partway is not retried by
   * a later call.
   */
  public static boolean initialized = false;

  @Override
  public final void initialize() {
    if (initialized) {
      return;
    }
    initialized = true;
    Context context = getContext();
    LogUtil.info("ClockworkHomeLE", "Starting LongLivedProcessInitializerLocalEdition.");
    ProcessInitManager processManager = new ProcessInitManager();
    ((LocalEditionComponent) LocalEditionComponent.instance.get(context)).start(context);
    ApiAvailabilityCallback availabilityCallback = new ApiAvailabilityCallback();

    // The custom availability instance is installed only once per process.
    boolean availabilityInstalled = false;
    // CustomApiAvailability.instance is shared by the process, so the check and the assignment run
    // under its lock; a second caller sees a non-null instance and skips creation.
    synchronized (CustomApiAvailability.lock) {
      if (CustomApiAvailability.instance == null) {
        Looper looper = CustomApiAvailability.getHandlerLooper();
        CustomApiAvailability.instance =
            new CustomApiAvailability(context.getApplicationContext(), looper, availabilityCallback);
        availabilityInstalled = true;
      }
    }
    // The false branch means an instance already existed, set by earlier code; a constructor that
    // throws never reaches this line.
    if (availabilityInstalled) {
      LogUtil.debug("ClockworkHomeLE", "Custom GoogleApiAvailability initialized.");
    } else {
      LogUtil.debug("ClockworkHomeLE", "Failed to initialize custom GoogleApiAvailability.");
    }

    Trace.beginSection("LongLivedProcessInitManagerLocalEdition.Init()");
    RemoteComponentRepo remoteComponentRepository = new RemoteComponentRepo(ApiClients.getClient());
    processManager.remoteComponentManager =
        new RemoteComponentManager(context.getPackageManager(), remoteComponentRepository);

    // Starts listening for remote component changes.
    RemoteComponentManager componentManager = processManager.remoteComponentManager;
    LogUtil.info("RemoteComponentManager", "Starting listener...");
    RemoteComponentRepo repository = componentManager.repository;
    RemoteComponentListener listener = componentManager.componentListener;
    Preconditions.checkNotNull(listener);
    // Registration happens only when the repo has no data listener yet, which keeps one
    // registration at LISTENER_URI per repo.
    if (repository.dataListener == null) {
      repository.dataListener = new RepoDataListener(repository);
      if (Log.isLoggable("RemoteComponentRepo", Log.DEBUG)) {
        Log.d("RemoteComponentRepo", "Registering listener path : le");
      }
      WearableApis.dataApi
          .addListener(repository.apiClient, repository.dataListener, RemoteComponentRepo.LISTENER_URI)
          .setResultCallback(new ListenerRegistrationCallback());
    }
    repository.componentListener = listener;

    // Loads the current data items.
    RemoteComponentRepo queriedRepository = componentManager.repository;
    RemoteComponentListener queryListener = componentManager.componentListener;
    Preconditions.checkNotNull(queryListener);
    // Existing items are fetched after the change listener is requested, and DataItemsCallback
    // hands them to the same component listener that receives later changes.
    WearableApis.dataApi
        .getDataItems(queriedRepository.apiClient, RemoteComponentRepo.DATA_URI)
        .setResultCallback(new DataItemsCallback(queryListener));
    // Closes the trace section opened before the repo was built; it must run on the same thread as
    // beginSection.
    Trace.endSection();
  }
}
