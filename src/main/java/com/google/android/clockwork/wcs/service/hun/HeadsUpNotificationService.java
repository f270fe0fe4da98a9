package com.google.android.clockwork.wcs.service.hun;

import android.os.Binder;

import com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationApi;
import unnamed.HeadsUpNotificationServiceBase;
import javax.inject.Provider;
import unnamed.ServiceChannel;
import unnamed.ServiceEvent;
import unnamed.ServiceLogger;
import unnamed.ServiceState;

/** Service exposing the heads-up notification API. */
public final class HeadsUpNotificationService extends HeadsUpNotificationServiceBase {
  /**
   * One logger shared by all instances and returned by getLogger.
   */
  private static final ServiceLogger logger = ServiceLogger.create("HeadsUpNotificationService");

  /**
   * Set by injection before use; each getter looks up its object from these.
   */
  public Provider apiProvider;
  public Provider stateProvider;
  public Provider channelProvider;

  @Override
  protected final ServiceEvent getOnBindEvent() {
    // Event that identifies binds to this service.
    return ServiceEvent.HUN_API_ON_BIND;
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
    // Clients bind to the API object supplied by apiProvider.
    return (HeadsUpNotificationApi) apiProvider.get();
  }
}
