package com.google.android.clockwork.wcs.service.media;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.os.Binder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import com.google.android.clockwork.common.io.Dumpable;
import unnamed.DumpUtils;
import javax.inject.Provider;
import unnamed.MediaControlApi;
import unnamed.MediaControlServiceBase;
import unnamed.MediaListenerRegistry;
import unnamed.ServiceChannel;
import unnamed.ServiceEvent;
import unnamed.ServiceLogger;
import unnamed.ServiceState;

/** Service that provide the api to control media */
public class MediaControlService extends MediaControlServiceBase {
  /**
   * One logger shared by all instances and returned by getLogger.
   */
  private static final ServiceLogger logger = ServiceLogger.create("MediaControlService");

  /**
   * Set by injection before use; each getter looks up its object from these.
   */
  public Provider apiProvider;
  public Provider stateProvider;
  public Provider channelProvider;

  @Override
  protected final ServiceEvent getOnBindEvent() {
    return ServiceEvent.MEDIA_CONTROL_API_ON_BIND;
  }

  @Override
  protected final ServiceLogger getLogger() {
    return logger;
  }

  @Override
  protected final ServiceChannel getChannel() {
    return (ServiceChannel) channelProvider.get();
  }

  @Override
  protected final ServiceState getState() {
    return (ServiceState) stateProvider.get();
  }

  @Override
  protected final Binder getBinder() {
    return (MediaControlApi) apiProvider.get();
  }

  @Override
  public final void dump(FileDescriptor fd, PrintWriter pw, String[] args) {
    // Dump output comes from the API object, which must be Dumpable or the cast fails.
    DumpUtils.dump(pw, args, "MediaControlService", (Dumpable) apiProvider.get());
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // The API object registers itself with the registry as both listener and callback. onDestroy
    // removes it from both, so the two methods must stay paired.
    MediaControlApi api = (MediaControlApi) apiProvider.get();
    ((MediaListenerRegistry) api.registryHolder.value).registerListener(api);
    ((MediaListenerRegistry) api.registryHolder.value).registerCallback(api);
  }

  @Override
  public final void onDestroy() {
    // Removal works directly on the registry's collections, each step after a main-thread check,
    // so this must run on the main thread.
    super.onDestroy();
    MediaControlApi api = (MediaControlApi) apiProvider.get();
    ThreadUtils.checkOnMainThread();
    ((MediaListenerRegistry) api.registryHolder.value).listeners.remove(api);
    ThreadUtils.checkOnMainThread();
    ((MediaListenerRegistry) api.registryHolder.value).callbacks.remove(api);
  }
}
