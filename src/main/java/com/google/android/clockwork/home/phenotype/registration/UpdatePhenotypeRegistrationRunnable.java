/*
 * Registers this app with Phenotype off the main thread. It first connects the GoogleApiClient to
 * compute app-specific properties and serializes them. It then sends a register call with the
 * package name, version code and three log sources, and blocks up to 60 seconds for the result.
 * Counters mark each request, each success and each fallback to default properties, while failures
 * are only logged.
 */
package com.google.android.clockwork.home.phenotype.registration;

import com.google.common.base.Preconditions;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.packagemanager.SelfVersionProvider;
import com.google.android.clockwork.home.phenotype.proto.ApplicationProperties;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.phenotype.PhenotypeClient;
import com.google.android.gms.phenotype.internal.PhenotypeClientImpl;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class UpdatePhenotypeRegistrationRunnable extends AbstractCwRunnable {
    private final GoogleApiClient apiClient;
    private final AppSpecificPropertiesCalculator appPropsCalculator;
    private final CwEventLogger logger;
    private final String phenotypePackageName;
    private final PhenotypeClient phenotypeClient;
    private final SelfVersionProvider selfVersionProvider;

    /**
     * Every argument is null-checked, so a missing dependency fails at construction rather than
     * inside run. str is the package name sent to Phenotype.
     */
    public UpdatePhenotypeRegistrationRunnable(String str, GoogleApiClient googleApiClient, PhenotypeClient phenotypeClient, AppSpecificPropertiesCalculator appSpecificPropertiesCalculator, SelfVersionProvider selfVersionProvider, CwEventLogger cwEventLogger) {
        super("UpdatePhenotypeRegistration");
        this.phenotypePackageName = (String) Preconditions.checkNotNull(str);
        this.apiClient = (GoogleApiClient) Preconditions.checkNotNull(googleApiClient);
        this.phenotypeClient = (PhenotypeClient) Preconditions.checkNotNull(phenotypeClient);
        this.appPropsCalculator = (AppSpecificPropertiesCalculator) Preconditions.checkNotNull(appSpecificPropertiesCalculator);
        this.selfVersionProvider = (SelfVersionProvider) Preconditions.checkNotNull(selfVersionProvider);
        this.logger = (CwEventLogger) Preconditions.checkNotNull(cwEventLogger);
    }

    @Override
    public final void run() {
        this.logger.incrementCounter(Counter.WEAR_PHENOTYPE_DYNAMIC_REGISTRATION_REQUEST);
        Log.i("PhenotypeRegister", "Updating phenotype registration.");
        // Both later steps block, for up to 10 and 60 seconds, so ThreadUtils rejects a
        // main-thread call before any connection starts.
        ThreadUtils.checkNotMainThread();
        // Properties are computed and serialized before the try block, so anything thrown here
        // escapes the handlers below and the success counter is not reached.
        byte[] byteArray = getApplicationProperties().toByteArray();
        try {
            PhenotypeClient client = this.phenotypeClient;
            String packageName = this.phenotypePackageName;
            int versionCode = this.selfVersionProvider.getVersionCode();
            // The lambda captures these locals and byteArray, all effectively final, so the later
            // register call uses the values read here.
            String[] logSources = {"CW", "CW_COUNTERS", "CW_PRIMES"};
            // The registration call runs on the Phenotype client once the API manager has connected it.
            TaskApiCall apiCall = TaskApiCall.builder()
                    .run((apiClient, completionSource) -> ((PhenotypeClientImpl) apiClient).register(packageName,
                            versionCode, logSources, byteArray, "", (TaskCompletionSource) completionSource))
                    .build();
            // Tasks.await throws ExecutionException when the task fails, TimeoutException after
            // 60000 ms, and InterruptedException when this thread is interrupted. Only a normal
            // return reaches the success counter.
            Tasks.await(client.doWrite(apiCall), 60000L, TimeUnit.MILLISECONDS);
            this.logger.incrementCounter(Counter.WEAR_PHENOTYPE_DYNAMIC_REGISTRATION_SUCCESS);
        } catch (ExecutionException e) {
            Log.w("PhenotypeRegister", "Failed to register with Phenotype", e);
        } catch (InterruptedException e) {
            Log.w("PhenotypeRegister", "Interrupted while waiting for Phenotype registration", e);
        } catch (TimeoutException e) {
            Log.w("PhenotypeRegister", "Timed-out while waiting for Phenotype registration: 60000", e);
        }
    }

    /**
     * Never returns null. It returns calculated properties only when the connection succeeded and
     * the client still reports connected, and DEFAULT_INSTANCE otherwise.
     */
    private final ApplicationProperties getApplicationProperties() {
        // blockingConnect waits at most 10 seconds and reports failure or timeout through the
        // returned ConnectionResult.
        ConnectionResult blockingConnect = this.apiClient.blockingConnect(10L, TimeUnit.SECONDS);
        try {
            if (blockingConnect.isSuccess()) {
                if (this.apiClient.isConnected()) {
                    return this.appPropsCalculator.calculate();
                }
            }
            // Reached on connection failure, on timeout, or when the client is no longer connected
            // after a successful connect.
            this.logger.incrementCounter(Counter.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_NO_GMS);
            return ApplicationProperties.DEFAULT_INSTANCE;
        } finally {
            this.apiClient.disconnect();
        }
    }
}
