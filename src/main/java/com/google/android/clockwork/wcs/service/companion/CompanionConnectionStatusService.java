package com.google.android.clockwork.wcs.service.companion;

import android.os.Binder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.CompanionConnectionStatusServiceBase;
import com.google.android.clockwork.common.io.Dumpable;
import unnamed.DumpUtils;
import javax.inject.Provider;
import unnamed.ServiceChannel;
import unnamed.ServiceEvent;
import unnamed.ServiceLogger;
import unnamed.ServiceState;

/** Service exposing the companion connection status API. */
public final class CompanionConnectionStatusService extends CompanionConnectionStatusServiceBase {
  /**
   * One logger shared by all instances and returned by getLogger.
   */
  private static final ServiceLogger logger = ServiceLogger.create(
      "CompanionConnectionStatusService");

  /**
   * Set by injection before use; the binder, state and channel are looked up from these on each
   * call.
   */
  public Provider apiProvider;
  public Provider stateProvider;
  public Provider channelProvider;

  @Override
  protected final ServiceEvent getOnBindEvent() {
    // Event that identifies binds to this service.
    return ServiceEvent.COMPANION_CONNECTION_STATUS_API_ON_BIND;
  }

  @Override
  public final void dump(FileDescriptor fd, PrintWriter pw, String[] args) {
    // Dump output comes from the API stub, which must be Dumpable or the cast fails.
    DumpUtils.dump(pw, args, "CompanionConnectionStatusApiStub", (Dumpable) apiProvider.get());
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
    return (CompanionConnectionStatusApiStub) apiProvider.get();
  }
}
