package com.google.android.clockwork.wcs.service.complications;

import android.os.Binder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import com.google.android.clockwork.wcs.api.complications.ComplicationsApi;
import unnamed.ComplicationsServiceBase;
import com.google.android.clockwork.common.io.Dumpable;
import unnamed.DumpUtils;
import javax.inject.Provider;
import unnamed.ServiceChannel;
import unnamed.ServiceEvent;
import unnamed.ServiceLogger;
import unnamed.ServiceState;

/** Service exposing the complications API. */
public class ComplicationsService extends ComplicationsServiceBase {
  /**
   * One logger shared by all instances and returned by getLogger.
   */
  private static final ServiceLogger logger = ServiceLogger.create("ComplicationsService");

  /**
   * Set by injection before use; each getter looks up its object from these.
   */
  public Provider apiProvider;
  public Provider stateProvider;
  public Provider channelProvider;

  @Override
  protected final ServiceEvent getOnBindEvent() {
    return ServiceEvent.COMPLICATIONS_API_ON_BIND;
  }

  @Override
  public final void dump(FileDescriptor fd, PrintWriter pw, String[] args) {
    // Dump output comes from the API object, which must be Dumpable or the cast fails.
    DumpUtils.dump(pw, args, "ComplicationsService", (Dumpable) apiProvider.get());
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
    // Clients bind to the same API object that dump reports on.
    return (ComplicationsApi) apiProvider.get();
  }
}
