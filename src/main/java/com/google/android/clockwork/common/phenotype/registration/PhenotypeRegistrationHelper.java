/*
 * Bundles the dependencies of a phenotype registration: the package name, the PhenotypeClient, the
 * app's own version through SelfVersionProvider, an event logger, a commit Runnable and two
 * counters, plus shared constants. The constructor only stores them and rejects any null with
 * NullPointerException; it performs no registration itself.
 */
package com.google.android.clockwork.common.phenotype.registration;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.packagemanager.SelfVersionProvider;
import com.google.android.gms.phenotype.PhenotypeClient;
import com.google.common.base.Preconditions;
import com.google.common.flogger.GoogleLogger;

import java.util.concurrent.TimeUnit;

public final class PhenotypeRegistrationHelper {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/clockwork/common/phenotype/registration/PhenotypeRegistrationHelper");
    /**
     * One minute, that is 60000 ms, converted through TimeUnit.
     */
    public static final long TIMEOUT_REGISTRATION_MS = TimeUnit.MINUTES.toMillis(1);
    public static final String[] LOG_SOURCE_NAMES = {"CW", "CW_COUNTERS", "CW_PRIMES"};
    public final String phenotypePackageName;
    public final PhenotypeClient phenotypeClient;
    public final SelfVersionProvider selfVersionProvider;
    public final CwEventLogger cwLogger;
    public final Runnable commitRunnable;
    public final Counter registrationRequest;
    public final Counter registrationSuccess;

    /**
     * Every argument is null-checked, so a missing dependency fails here instead of at first use.
     */
    public PhenotypeRegistrationHelper(String packageName, PhenotypeClient client, SelfVersionProvider provider,
            CwEventLogger cwEventLogger, Runnable runnable, Counter requestCounter, Counter successCounter) {
        phenotypePackageName = (String) Preconditions.checkNotNull(packageName);
        phenotypeClient = (PhenotypeClient) Preconditions.checkNotNull(client);
        selfVersionProvider = (SelfVersionProvider) Preconditions.checkNotNull(provider);
        cwLogger = (CwEventLogger) Preconditions.checkNotNull(cwEventLogger);
        commitRunnable = (Runnable) Preconditions.checkNotNull(runnable);
        registrationRequest = (Counter) Preconditions.checkNotNull(requestCounter);
        registrationSuccess = (Counter) Preconditions.checkNotNull(successCounter);
    }
}
