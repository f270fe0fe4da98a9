/*
 * Commits Phenotype flag values for the wearable app package into a shared-preferences-backed
 * store, then tells registered flag listeners on the UI executor that flags changed. The static
 * factory pulls every dependency from the context, while the package-private constructor takes
 * them directly. run() starts a Primes timer, bumps and synchronously flushes a usage counter,
 * performs the commit and then posts listener notification. The outer timer stops once the
 * notification has been posted, so it does not cover the listener callbacks, which are timed
 * separately on the UI thread.
 */
package com.google.android.clockwork.home.phenotype.registration;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.android.gms.phenotype.Phenotype;
import com.google.android.gms.phenotype.PhenotypeFlagCommitter;
import com.google.android.gms.phenotype.PhenotypeFlagSharedPrefsCommitter;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;
import com.google.common.flogger.GoogleLogger;
import com.google.common.flogger.LoggingApi;

import googledata.experiments.mobile.wear.features.DummyFeature;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.logging.Level;

import com.google.common.base.Preconditions;

/**
 * A {@link Runnable} that will commit and apply Phenotype config changes for {@code com.google
 * .android.wearable.app}, increment a counter indicating a commit happened, and notify runtime
 * listeners of the change.
 */
final class PhenotypeCommitRunnable extends AbstractCwRunnable {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName
            ("com/google/android/clockwork/home/phenotype/registration/PhenotypeCommitRunnable");
    private final CwEventLogger cwLogger;
    /**
     * Chosen once in the constructor: the periodic counter when scheduledCommit is true, otherwise
     * the after-broadcast counter.
     */
    private final Counter counterToIncrement;
    private final PhenotypeFlagCommitter committer;
    private final PhenotypeFlagListenerRegistry listenerRegistry;
    private final Executor uiExecutor;
    private final Primes primes;

    /** Creates a new {@link PhenotypeCommitRunnable} with the right dependencies. */
    public static PhenotypeCommitRunnable create(Context context) {
        // The factory always passes scheduledCommit as false, so commits built here are counted
        // under WEAR_PHENOTYPE_UPDATE_COMMIT_AFTER_BROADCAST.
        return new PhenotypeCommitRunnable(CwEventLogger.getInstance(context), Primes.get(),
                createCommitter(context), (PhenotypeFlagListenerRegistry)
                PhenotypeFlagListenerRegistry.INSTANCE.get(context),
                /* uiExecutor= */((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor(),
                /* scheduledCommit= */false);
    }

    /**
     * Each dependency goes through Preconditions.checkNotNull, so a null argument throws
     * NullPointerException before any field is used.
     */
    PhenotypeCommitRunnable(CwEventLogger cwLogger, Primes primes,
            PhenotypeFlagCommitter committer, PhenotypeFlagListenerRegistry listenerRegistry,
            Executor uiExecutor, boolean scheduledCommit) {
        super("PhenotypeCommit");
        this.cwLogger = (CwEventLogger) Preconditions.checkNotNull(cwLogger);
        this.primes = (Primes) Preconditions.checkNotNull(primes);
        this.committer = (PhenotypeFlagCommitter) Preconditions.checkNotNull(committer);
        this.listenerRegistry =
                (PhenotypeFlagListenerRegistry) Preconditions.checkNotNull(listenerRegistry);
        this.uiExecutor = (Executor) Preconditions.checkNotNull(uiExecutor);
        counterToIncrement = scheduledCommit ? Counter.WEAR_PHENOTYPE_UPDATE_COMMIT_PERIODIC
                : Counter.WEAR_PHENOTYPE_UPDATE_COMMIT_AFTER_BROADCAST;
    }

    @Override
    public final void run() {
        ((LoggingApi) ((LoggingApi) logger.at(Level.INFO)).withInjectedLogSite("com/google/android/clockwork/home/" +
                "phenotype/registration/PhenotypeCommitRunnable", "run", 92, "PhenotypeCommitRunnable" +
                ".java")).log("Committing new Phenotype configuration.");
        TimerEvent timer = primes.startTimer();
        cwLogger.incrementCounter(counterToIncrement);
        // The flush is synchronous, so the counter is recorded on the calling thread before the
        // commit starts.
        cwLogger.flushCountersSync();
        Preconditions.checkNotNull("");
        committer.commitForUser("", 3);
        DummyFeature.dummyFeatureEnabled();
        // Notification is handed to the UI executor and run() does not wait for it, so listeners
        // may fire after this method has returned.
        uiExecutor.execute(new AbstractCwRunnable("NotifyPhenotypeListeners") {
            @Override
            public final void run() {
                TimerEvent timer = primes.startTimer();
                // Walks the registry's listener collection on the UI thread and calls
                // onPhenotypeFlagsChanged on each listener in iteration order.
                Iterator<PhenotypeFlagListener> iterator =
                        listenerRegistry.listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onPhenotypeFlagsChanged();
                }
                primes.stopTimer(timer, PrimesEvents.HOME_PHENOTYPE_LISTENERS);
            }
        });
        // This measures the commit and the posting of the notification task, not the listener
        // callbacks, which HOME_PHENOTYPE_LISTENERS measures.
        primes.stopTimer(timer, PrimesEvents.HOME_PHENOTYPE_COMMIT);
    }

    /**
     * Builds the committer from the context's Phenotype client and a CwPrefs-wrapped
     * shared-preferences file for com.google.android.wearable.app, which is where committed flag
     * values are written.
     */
    static PhenotypeFlagSharedPrefsCommitter createCommitter(Context context) {
        return new PhenotypeFlagSharedPrefsCommitter(Phenotype.getInstance(context),
                /* packageName= */"com.google.android.wearable.app",
                /* phenotypeSharedPref= */CwPrefs.wrap(context,
                "com.google.android.wearable.app.PhenotypeSharedPref"));
    }
}
