/*
 * Registers this package with Phenotype for the CW, CW_COUNTERS and CW_PRIMES namespaces and
 * records progress as SyncManager events. register reads the package's own version code, builds a
 * PhenotypeRegisterCall with the caller's token, sends it through the phenotype client and blocks
 * up to one minute for the result. After a normal result, or a failure whose status is 29504, it
 * logs the success event and runs onRegistered. Other failures, interrupts and timeouts are logged
 * as warnings and not rethrown, and onRegistered is not run.
 */
package unnamed;

import com.google.common.flogger.GoogleLogger;

import android.content.pm.PackageManager;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.common.base.Preconditions;

/**
 * Helper for interacting with the Phenotype API.
 */
public final class PhenotypeRegistrationHelper {
  private static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName(
          "com/google/android/clockwork/common/phenotype/registration/PhenotypeRegistrationHelper");

  /** The maximum amount of time to wait for the registration. */
  private static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1);

  /**
   * Sent with every registration; changing this list changes which flag sets the package registers
   * for.
   */
  private static final String[] FLAG_NAMESPACES = {
    "CW", "CW_COUNTERS", "CW_PRIMES"
  };

  private final hme phenotypeClient;
  private final HomeHelper packageInfo;
  private final SyncManager stats;
  private final Runnable onRegistered;
  private final WearEventCode startEvent;
  private final WearEventCode successEvent;
  private final WearEventCode alreadyRegisteredEvent;

  /**
   * Only the three event codes are null-checked here; a null client, package info, stats or
   * callback fails later, inside register.
   */
  public PhenotypeRegistrationHelper(
      hme phenotypeClient,
      HomeHelper packageInfo,
      SyncManager stats,
      Runnable onRegistered,
      WearEventCode startEvent,
      WearEventCode successEvent,
      WearEventCode alreadyRegisteredEvent) {
    this.phenotypeClient = phenotypeClient;
    this.packageInfo = packageInfo;
    this.stats = stats;
    this.onRegistered = onRegistered;
    Preconditions.checkNotNull(startEvent);
    this.startEvent = startEvent;
    Preconditions.checkNotNull(successEvent);
    this.successEvent = successEvent;
    Preconditions.checkNotNull(alreadyRegisteredEvent);
    this.alreadyRegisteredEvent = alreadyRegisteredEvent;
  }

  /** Registers for Phenotype updates. */
  public final void register(byte[] phenotypeIdToken) {
    // Blocks the calling thread for up to TIMEOUT_MILLIS, 60,000 ms.
    LOGGER.atInfo()
        .withInjectedLogSite(
            "com/google/android/clockwork/common/phenotype/registration/PhenotypeRegistrationHelper",
            "register",
            68,
            "PhenotypeRegistrationHelper.java")
        .log("Updating phenotype registration.");
    // Logged before any work, so the start event appears even when registration then fails.
    stats.logEvent(startEvent);
    try {
    	hcj phenotypeClient = this.phenotypeClient;
    	int packageVersionCode;
	      try {
	           // packageInfo holds the PackageManager as primary and the package name as
	           // secondary; flags 0 ask for no extra details.
	           packageVersionCode =
	        		  ((PackageManager) this.packageInfo.primary).getPackageInfo((String) this.packageInfo.secondary, 0).versionCode;
	        } catch (PackageManager.NameNotFoundException e) {
	          // IllegalStateException is not handled by any catch below, so it reaches the caller.
	          throw new IllegalStateException("Failed to get own package info.", e);
	       }
	      
    	String[] flagNamespaces = FLAG_NAMESPACES;
    	ApiCallBuilder builder = ApiCall.builder();
    	builder.call = new PhenotypeRegisterCall(packageVersionCode, flagNamespaces, phenotypeIdToken, 1);
        hos registration = phenotypeClient.e(builder.build());
      try {
        // A failed call and the time limit surface as the ExecutionException and TimeoutException
        // handled below.
        ChannelStreamInfo.awaitResultWithTimeout(registration, TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
      } catch (ExecutionException e) {
        Throwable cause = e.getCause();
        // Any other cause, or an hch with another code, is rethrown to the outer
        // ExecutionException handler.
        if (cause instanceof hch && ((hch) cause).a() == 29504) {
          // Status 29504 is recorded as alreadyRegisteredEvent and counts as success.
          stats.logEvent(alreadyRegisteredEvent);
        } else {
          throw e;
        }
      }
      // Reached after a normal result and after the 29504 case, so that case logs both
      // alreadyRegisteredEvent and successEvent.
      stats.logEvent(successEvent);
      // Runs on the registering thread, and a runtime exception from it is not caught here.
      onRegistered.run();
    } catch (ExecutionException e) {
      // Logs the underlying cause when present, otherwise the ExecutionException itself.
      LOGGER.atWarning()
          .withCause(e.getCause() != null ? e.getCause() : e)
          .withInjectedLogSite(
              "com/google/android/clockwork/common/phenotype/registration/PhenotypeRegistrationHelper",
              "register",
              83,
              "PhenotypeRegistrationHelper.java")
          .log("Failed to register with Phenotype.");
    } catch (InterruptedException e) {
      // The interrupt is logged and registration is abandoned.
      LOGGER.atWarning()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/android/clockwork/common/phenotype/registration/PhenotypeRegistrationHelper",
              "register",
              86,
              "PhenotypeRegistrationHelper.java")
          .log("Interrupted while waiting for Phenotype registration");
    } catch (TimeoutException e) {
      // The message reports the limit in milliseconds, 60000.
      LOGGER.atWarning()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/android/clockwork/common/phenotype/registration/PhenotypeRegistrationHelper",
              "register",
              88,
              "PhenotypeRegistrationHelper.java")
          .logFormatted("Timed-out while waiting for Phenotype registration: %s", TIMEOUT_MILLIS);
    }
  }
}
