/*
 * Registers the app with Phenotype off the main thread. It connects a Wearable-only
 * GoogleApiClient just long enough to calculate ApplicationProperties, serializes them, sends a
 * register call through the helper's PhenotypeClient with a timeout, and on success runs the
 * helper's commit runnable. create wires every collaborator from a Context, and an optional Primes
 * timer started there is stopped at the end of run after success or any handled failure. Failures
 * are logged and not retried here.
 */
package com.google.android.clockwork.home.phenotype.registration;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.packagemanager.SelfVersionProvider;
import com.google.android.clockwork.common.phenotype.registration.PhenotypeRegistrationHelper;
import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.phenotype.proto.ApplicationProperties;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.phenotype.Phenotype;
import com.google.android.gms.phenotype.PhenotypeClient;
import com.google.android.gms.phenotype.internal.PhenotypeClientImpl;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Wearable;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;
import com.google.common.flogger.GoogleLogger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.base.Preconditions;

public final class HomeUpdatePhenotypeRegistrationRunnable extends AbstractCwRunnable {

  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  private final GoogleApiClient apiClient;
  private final AppSpecificPropertiesCalculator appPropsCalculator;
  private final CwEventLogger cwLogger;
  private final PhenotypeRegistrationHelper registrationHelper;
  private final Primes primes;
  /**
   * Null when the first-commit metric was not requested; it is the only field allowed to be null.
   */
  private final TimerEvent timerEventForFirstCommit;

  public static HomeUpdatePhenotypeRegistrationRunnable create(
      Context context, boolean recordPhenotypeFirstCommitMetric) {
    Primes primes = Primes.get();
    // The timer starts at creation, so the recorded duration includes any wait before run
    // executes, not just the registration itself.
    TimerEvent timerEvent = recordPhenotypeFirstCommitMetric ? primes.startTimer() : null;

    // This client carries only the Wearable API; getApplicationProperties connects it for each run
    // and disconnects it afterwards.
    GoogleApiClient apiClient =
        new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
    CwEventLogger cwLogger = CwEventLogger.getInstance(context);
    return new HomeUpdatePhenotypeRegistrationRunnable(
        apiClient,
        new PhenotypeRegistrationHelper(
            "com.google.android.wearable.app",
            Phenotype.getInstance(context),
            SelfVersionProvider.create(context),
            cwLogger,
            /* commitRunnable= */ PhenotypeCommitRunnable.create(context),
            Counter.WEAR_PHENOTYPE_DYNAMIC_REGISTRATION_REQUEST,
            Counter.WEAR_PHENOTYPE_DYNAMIC_REGISTRATION_SUCCESS),
        new AppSpecificPropertiesCalculator(
            cwLogger,
            new PhoneSettingsProvider(
                cwLogger,
                GmsWrappers.INSTANCE.get(context).dataApiReader,
                GmsWrappers.INSTANCE.get(context).localNodeIdProvider),
            (BluetoothModeManager) DefaultBluetoothModeManager.INSTANCE.get(context),
            (FeatureManager) FeatureManager.INSTANCE.get(context),
            FeatureFlags.INSTANCE.get(context)),
        cwLogger,
        primes,
        timerEvent);
  }

  private HomeUpdatePhenotypeRegistrationRunnable(
      GoogleApiClient apiClient,
      PhenotypeRegistrationHelper registrationHelper,
      AppSpecificPropertiesCalculator appPropsCalculator,
      CwEventLogger cwLogger,
      Primes primes,
      TimerEvent timerEventForFirstCommit) {
    super("UpdatePhenotypeRegistration");
    this.apiClient = Preconditions.checkNotNull(apiClient);
    this.registrationHelper = Preconditions.checkNotNull(registrationHelper);
    this.appPropsCalculator = Preconditions.checkNotNull(appPropsCalculator);
    this.cwLogger = Preconditions.checkNotNull(cwLogger);
    this.primes = Preconditions.checkNotNull(primes);
    // Deliberately not null-checked, because null means no metric should be recorded.
    this.timerEventForFirstCommit = timerEventForFirstCommit;
  }

  @Override
  public void run() {
    // run blocks for up to 10 seconds connecting to GMS plus the registration timeout, so it must
    // stay off the main thread.
    ThreadUtils.checkNotMainThread();
    // Properties are computed before registering; if GMS cannot connect, the empty default message
    // is serialized and registration still goes ahead.
    byte[] properties = getApplicationProperties().toByteArray();
    PhenotypeRegistrationHelper.logger.atInfo().log("Updating phenotype registration.");
    try {
      registrationHelper.cwLogger.incrementCounter(registrationHelper.registrationRequest);
      PhenotypeClient phenotypeClient = registrationHelper.phenotypeClient;
      String packageName = registrationHelper.phenotypePackageName;
      // The package name and version code are read into locals here, so the lambda below captures
      // fixed values.
      int versionCode = registrationHelper.selfVersionProvider.getVersionCode();
      // The registration call runs on the Phenotype client once the API manager has connected it.
      TaskApiCall registrationCall =
          TaskApiCall.builder()
              .run(
                  (client, completionSource) ->
                      ((PhenotypeClientImpl) client)
                          .register(
                              packageName,
                              versionCode,
                              PhenotypeRegistrationHelper.LOG_SOURCE_NAMES,
                              properties,
                              "",
                              (TaskCompletionSource) completionSource))
              .build();
      // Tasks.await blocks until the write finishes, and reports a failure, an interruption or an
      // expired timeout as the three exceptions caught below.
      Tasks.await(
          phenotypeClient.doWrite(registrationCall),
          PhenotypeRegistrationHelper.TIMEOUT_REGISTRATION_MS,
          TimeUnit.MILLISECONDS);
      registrationHelper.cwLogger.incrementCounter(registrationHelper.registrationSuccess);
      // Commit runs only after the registration succeeded and was counted; a failed registration
      // never commits.
      registrationHelper.commitRunnable.run();
    } catch (ExecutionException e) {
      PhenotypeRegistrationHelper.logger.atWarning().withCause(e).log(
          "Failed to register with Phenotype.");
    } catch (InterruptedException e) {
      PhenotypeRegistrationHelper.logger.atWarning().withCause(e).log(
          "Interrupted while waiting for Phenotype registration");
    } catch (TimeoutException e) {
      PhenotypeRegistrationHelper.logger.atWarning().withCause(e).log(
          "Timed-out while waiting for Phenotype registration: %s",
          PhenotypeRegistrationHelper.TIMEOUT_REGISTRATION_MS);
    }
    // Reached after success and after each caught failure, so the metric measures the first
    // attempt whatever its outcome.
    if (timerEventForFirstCommit != null) {
      primes.stopTimer(timerEventForFirstCommit, PrimesEvents.HOME_PHENOTYPE_FIRST_COMMIT);
    }
  }

  private ApplicationProperties getApplicationProperties() {
    // blockingConnect waits at most 10 seconds; a timeout comes back as an unsuccessful
    // ConnectionResult rather than an exception.
    ConnectionResult result = apiClient.blockingConnect(10, TimeUnit.SECONDS);
    try {
      // Both the result and the live connection state must be good before calculate, whose data
      // reads go through GMS, is called.
      if (!result.isSuccess() || !apiClient.isConnected()) {
        cwLogger.incrementCounter(Counter.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_NO_GMS);
        logger.atWarning().log(
            "GMS failed to connect when getting app specific properties: %s", result);
        return ApplicationProperties.DEFAULT_INSTANCE;
      }
      return appPropsCalculator.calculate();
    } finally {
      // The finally block disconnects on every path, including an exception thrown from calculate,
      // so no connection outlives one call.
      apiClient.disconnect();
    }
  }
}
