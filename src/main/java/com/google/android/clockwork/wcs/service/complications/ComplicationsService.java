/*
 * Supplies the complications API to BaseApiService. onCreate pulls the stub, logger and Primes
 * providers from the service component, and the overridden getters then read from those providers:
 * the stub is both the Binder and the dump target.
 */
package com.google.android.clockwork.wcs.service.complications;

import android.os.Binder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.service.base.BaseApiService;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.Dumpables;
import javax.inject.Provider;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.Primes;

/** Service exposing the complications API. */
public class ComplicationsService extends BaseApiService {
  /**
   * One service name shared by all instances and returned by getApiServiceName.
   */
  private static final NoPiiString logger = NoPiiString.fromConstant("ComplicationsService");

  public Provider apiProvider;
  /**
   * Holds the DefaultWcsLogger provider, which getWcsLogger reads.
   */
  public Provider stateProvider;
  /**
   * Holds the Primes provider, which getPrimes reads.
   */
  public Provider channelProvider;

  /**
   * Its injecting base is absent: the three bindings come from the core services' service
   * component, as the other API services' bases read them.
   */
  @Override
  public void onCreate() {
    // The generated component must be this concrete class for the cast to succeed; its singleton
    // part holds the logger and Primes providers.
    DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl component =
        (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl)
            new ServiceComponentManager(this).generatedComponent();
    apiProvider = component.complicationsApiStubProvider;
    stateProvider = component.singletonC.defaultWcsLoggerProvider;
    channelProvider = component.singletonC.provideInitializedPrimesProvider;
    // The providers are assigned before super.onCreate, so any getter the base calls during its
    // own onCreate finds them set.
    super.onCreate();
  }

  @Override
  protected final WcsCounter getOnBindCounter() {
    return WcsCounter.COMPLICATIONS_API_ON_BIND;
  }

  @Override
  public final void dump(FileDescriptor fd, PrintWriter pw, String[] args) {
    // The stub is cast to Dumpable, so it must implement that interface.
    Dumpables.dumpDumpable(pw, args, "ComplicationsService", (Dumpable) apiProvider.get());
  }

  @Override
  protected final NoPiiString getApiServiceName() {
    return logger;
  }

  @Override
  protected final Primes getPrimes() {
    return (Primes) channelProvider.get();
  }

  @Override
  protected final DefaultWcsLogger getWcsLogger() {
    return (DefaultWcsLogger) stateProvider.get();
  }

  @Override
  protected final Binder newApiController() {
    return (ComplicationsApiStub) apiProvider.get();
  }
}
