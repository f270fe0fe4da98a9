package com.google.android.clockwork.wcs.dataproviders;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.ArrayMap;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.google.android.clockwork.common.dataproviders.BasePackageChecker;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.wcs.jobs.JobIdGenerator;
import com.google.android.gsf.GservicesValue;
import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedules provider updates as JobScheduler jobs, one job id per provider id, and keeps one
 * connection manager per provider component.
 */
public abstract class BaseDataRequester implements DataRequester {
    private final Context context;
    private final ArrayMap<ComponentName, ProviderConnectionManager> connectionManagers;
    private final MonotoneClock clock;
    private final GservicesValue<Integer> minUpdatePeriodGkey;
    private final BasePackageChecker packageChecker;
    private final JobScheduler jobScheduler;
    /**
     * Must be set through setManagerBinder before requestUpdateFromProvider or
     * sendActivationNotice, which fail checkNotNull otherwise.
     */
    public IBinder managerBinder;
    private final GservicesValue<Integer> scheduleRoundingGkey;
    /**
     * Keyed by update period in seconds. Holds the time of the latest update scheduled for that
     * period, so providers sharing a period line up.
     */
    private final SparseLongArray nextUpdateTimeForFrequency;
    private final GservicesValue<Integer> nextUpdateThresholdGkey;
    private final ComponentName jobServiceComponent;
    /**
     * Provider id to job id. A missing key reads as 0, which marks "no job yet".
     */
    private final SparseIntArray providerToJobIds;
    private final JobIdGenerator jobIdGenerator;
    private final DefaultMinimalHandler timeoutHandler;

    protected abstract ProviderConnectionManager createConnectionManager(
            ComponentName componentName, Context context, DefaultMinimalHandler minimalHandler);

    public BaseDataRequester(Context context, JobIdGenerator jobIdGenerator,
            BasePackageChecker packageChecker, JobScheduler jobScheduler, MonotoneClock clock,
            GservicesValue<Integer> minUpdatePeriodGkey,
            GservicesValue<Integer> scheduleRoundingGkey,
            GservicesValue<Integer> nextUpdateThresholdGkey, ComponentName jobServiceComponent) {
        this.context = context;
        this.jobIdGenerator = jobIdGenerator;
        this.packageChecker = (BasePackageChecker) Preconditions.checkNotNull(packageChecker);
        this.jobScheduler = (JobScheduler) Preconditions.checkNotNull(jobScheduler);
        this.clock = (MonotoneClock) Preconditions.checkNotNull(clock);
        this.minUpdatePeriodGkey = (GservicesValue) Preconditions.checkNotNull(minUpdatePeriodGkey);
        this.scheduleRoundingGkey = (GservicesValue) Preconditions.checkNotNull(scheduleRoundingGkey);
        this.nextUpdateThresholdGkey = (GservicesValue) Preconditions.checkNotNull(nextUpdateThresholdGkey);
        this.jobServiceComponent = (ComponentName) Preconditions.checkNotNull(jobServiceComponent);
        this.providerToJobIds = new SparseIntArray();
        this.nextUpdateTimeForFrequency = new SparseLongArray();
        this.connectionManagers = new ArrayMap<>();
        // Update timeouts always run on the main looper.
        this.timeoutHandler = new DefaultMinimalHandler(new Handler(Looper.getMainLooper()));
    }

    @Override // com.google.android.clockwork.wcs.dataproviders.DataRequester
    public final void scheduleUpdateJob(ProviderConfig config, int delaySeconds) {
        scheduleUpdateJob(config, delaySeconds, false);
    }

    private void scheduleUpdateJob(ProviderConfig config, int delaySeconds, boolean foregroundImportance) {
        // -1 means run as soon as possible. Any other negative delay is dropped without
        // scheduling.
        if (delaySeconds < 0 && delaySeconds != -1) {
            return;
        }
        if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
        }
        int jobId = this.providerToJobIds.get(config.getId());
        if (jobId == 0) {
            JobIdGenerator generator = this.jobIdGenerator;
            synchronized (generator.lock) {
                int topId = generator.topId;
                int bottomId = generator.bottomId;
                // When the range is full, the next id is handed out without reserving it.
                // Scheduling with it replaces whatever job already holds that id.
                if (generator.usedIds.size() != topId - bottomId) {
                    // Advance to the next id that is not in use and reserve it.
                    do {
                        generator.lastId = generator.nextId(generator.lastId);
                    } while (generator.usedIds.get(generator.lastId));
                    generator.usedIds.put(generator.lastId, true);
                    jobId = generator.lastId;
                } else {
                    LogUtil.logW("JobIdGenerator",
                            "All job IDs from " + bottomId + " to " + topId + " used up");
                    jobId = generator.lastId = generator.nextId(generator.lastId);
                }
            }
            this.providerToJobIds.put(config.getId(), jobId);
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("extra_provider_id", config.getId());
        extras.putString("extra_provider_component", config.getProvider().flattenToString());
        JobInfo.Builder builder = new JobInfo.Builder(jobId, this.jobServiceComponent).setExtras(extras);
        // The job runs with no minimum latency. Foreground importance only applies on this path.
        if (delaySeconds == -1) {
            builder.setOverrideDeadline(0L);
            builder.setImportantWhileForeground(foregroundImportance);
        } else {
            long delayMillis;
            // Reads 0 when no update was scheduled for this period, which takes the first branch.
            long nextUpdateTimeUtcMs = this.nextUpdateTimeForFrequency.get(delaySeconds);
            long nowUtcMs = this.clock.getCurrentTimeMs();
            // If the slot has passed, wait one period from now, rounded. If it is within the
            // threshold, wait one period past the slot, rounded. Otherwise reuse the slot
            // unrounded. E.g. now 1,000,000 ms, slot 1,010,000, period 300 s, threshold 30 s,
            // rounding 60 s: delay is 320,000 ms.
            if (nextUpdateTimeUtcMs < nowUtcMs) {
                long updatePeriodMillis = delaySeconds * 1000;
                delayMillis = roundDelay(updatePeriodMillis);
            } else if (nextUpdateTimeUtcMs < nowUtcMs + (1000 * this.nextUpdateThresholdGkey.retrieve().intValue())) {
                long updatePeriodMillis2 = delaySeconds * 1000;
                delayMillis = roundDelay((nextUpdateTimeUtcMs - nowUtcMs) + updatePeriodMillis2);
            } else {
                delayMillis = nextUpdateTimeUtcMs - nowUtcMs;
            }
            builder.setMinimumLatency(delayMillis);
            // Recorded so later requests with the same period reuse or extend this time.
            this.nextUpdateTimeForFrequency.put(delaySeconds, nowUtcMs + delayMillis);
        }
        JobInfo jobInfo = builder.build();
        LogUtil.logD("DataRequester", "Scheduling job for %s delay=%d jobId=%d", config,
                Integer.valueOf(delaySeconds), Integer.valueOf(jobInfo.getId()));
        // Scheduling with an existing id replaces that pending job, so rescheduling a provider
        // moves its job.
        this.jobScheduler.schedule(jobInfo);
    }

    @Override // com.google.android.clockwork.wcs.dataproviders.DataRequester
    public final void scheduleImmediateUpdateWithForegroundImportance(ProviderConfig config) {
        LogUtil.logDOrNotUser("DataRequester", "scheduleImmediateUpdateWithForegroundImportance %d",
                Integer.valueOf(config.getId()));
        scheduleUpdateJob(config, -1, true);
    }

    @Override // com.google.android.clockwork.wcs.dataproviders.DataRequester
    public final void cancelScheduledUpdates(ProviderConfig config) {
        LogUtil.logD("DataRequester", "cancelScheduledUpdates %s", config);
        if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
        }
        int jobId = this.providerToJobIds.get(config.getId());
        if (jobId == 0) {
            LogUtil.logD("DataRequester", "cancelScheduledUpdates could not find jobId for provider %d",
                    Integer.valueOf(config.getId()));
            return;
        }
        // The id goes back to the generator so another provider can take it.
        this.jobScheduler.cancel(jobId);
        this.providerToJobIds.delete(config.getId());
        JobIdGenerator generator = this.jobIdGenerator;
        synchronized (generator.lock) {
            generator.usedIds.delete(jobId);
        }
    }

    @Override // com.google.android.clockwork.wcs.dataproviders.DataRequester
    public final void scheduleNextUpdate(ProviderConfig config) {
        LogUtil.logD("DataRequester", "scheduleNextUpdate %d", Integer.valueOf(config.getId()));
        // -1 means the provider was not found. Any other value of 0 or less schedules nothing.
        int updatePeriod = this.packageChecker.getUpdatePeriod(config.getProvider());
        if (updatePeriod == -1) {
            LogUtil.logW("DataRequester", "Attempting to schedule update but provider not found: "
                    + String.valueOf(config.getProvider()));
        } else if (updatePeriod > 0) {
            // Never scheduled more often than the minimum period gkey allows.
            scheduleUpdateJob(config, Math.max(updatePeriod, this.minUpdatePeriodGkey.retrieve().intValue()));
        }
    }

    @Override // com.google.android.clockwork.wcs.dataproviders.DataRequester
    public final void requestUpdateFromProvider(ProviderConfig config,
            ProviderConnectionManager$OnUpdateEndedCallback updateEndedCallback) {
        LogUtil.logD("DataRequester", "requestUpdateFromProvider %s", config);
        if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
        }
        ProviderConnectionManager connectionManager =
                getOrCreateConnectionManager(config.getProvider());
        int providerId = config.getId();
        int type = config.getType();
        IBinder binder = Preconditions.checkNotNull(this.managerBinder);
        // A new request ends any update still pending for this provider.
        synchronized (connectionManager.lock) {
            ProviderConnectionManager$OnUpdateEndedCallback previousCallback =
                    (ProviderConnectionManager$OnUpdateEndedCallback) connectionManager.updateCallbacks.get(providerId);
            if (previousCallback != null) {
                previousCallback.onUpdateEnded();
            }
            // Only one pending callback is kept per provider id.
            connectionManager.updateCallbacks.put(providerId, updateEndedCallback);
        }
        // Replaces any earlier timeout. When it fires, the update is ended as though the provider
        // had finished. The gkey is in seconds.
        synchronized (connectionManager.lock) {
            Runnable previousTimeout = (Runnable) connectionManager.timeoutRunnables.get(providerId);
            if (previousTimeout != null) {
                connectionManager.timeoutHandler$ar$class_merging.removeCallbacks(previousTimeout);
            }
            Runnable timeoutRunnable = () -> connectionManager.doUpdateFinished(providerId);
            connectionManager.timeoutRunnables.put(providerId, timeoutRunnable);
            connectionManager.timeoutHandler$ar$class_merging.postDelayed(timeoutRunnable,
                    ((Integer) connectionManager.timeoutDurationGkey.retrieve()).intValue() * 1000);
        }
        // Queued only after the callback and timeout are in place, so a finish for this request
        // finds them.
        connectionManager.enqueueProviderAction(
                connectionManager.getUpdateAction(providerId, type, binder));
    }

    @Override // com.google.android.clockwork.wcs.dataproviders.DataRequester
    public final void sendActivationNotice(ProviderConfig config) {
        LogUtil.logD("DataRequester", "sendActivationNotice %s", config);
        if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
        }
        ProviderConnectionManager connectionManager =
                getOrCreateConnectionManager(config.getProvider());
        int providerId = config.getId();
        int type = config.getType();
        IBinder binder = Preconditions.checkNotNull(this.managerBinder);
        ProviderAction activationAction =
                connectionManager.getActivationAction(providerId, type, binder);
        // No activation action means nothing is sent.
        if (activationAction != null) {
            connectionManager.enqueueProviderAction(activationAction);
        }
    }

    @Override // com.google.android.clockwork.wcs.dataproviders.DataRequester
    public final void sendDeactivationNotice(ProviderConfig config) {
        LogUtil.logD("DataRequester", "sendDeactivationNotice %s", config);
        if (config.getProvider() != null) {
            ProviderConnectionManager connectionManager =
                    getOrCreateConnectionManager(config.getProvider());
            int providerId = config.getId();
            ProviderAction deactivationAction = connectionManager.getDeactivationAction(providerId);
            if (deactivationAction != null) {
                connectionManager.enqueueProviderAction(deactivationAction);
            }
            // Deactivating also ends any update still pending for this provider.
            connectionManager.doUpdateFinished(providerId);
        } else {
            throw new IllegalArgumentException("Provider in config is null.");
        }
    }

    @Override // com.google.android.clockwork.wcs.dataproviders.DataRequester
    public final void updateFinished(ProviderConfig config) {
        LogUtil.logD("DataRequester", "updateFinished %s", Integer.valueOf(config.getId()));
        if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
        }
        // Uses get rather than getOrCreateConnectionManager, so finishing never creates a manager.
        ProviderConnectionManager connectionManager = this.connectionManagers.get(
                config.getProvider());
        if (connectionManager != null) {
            connectionManager.doUpdateFinished(config.getId());
            return;
        }
    }

    @Override // com.google.android.clockwork.wcs.dataproviders.DataRequester
    public final void cleanUp() {
        for (ProviderConnectionManager connectionManager : this.connectionManagers.values()) {
            // Copy the pending ids first, as finishing an update changes the callbacks.
            List<Integer> providerIds = new ArrayList<>();
            synchronized (connectionManager.lock) {
                for (int i = 0; i < connectionManager.updateCallbacks.size(); i++) {
                    providerIds.add(Integer.valueOf(connectionManager.updateCallbacks.keyAt(i)));
                }
            }
            for (Integer providerId : providerIds) {
                connectionManager.doUpdateFinished(providerId);
            }
        }
        // Forgets period slots and managers. Scheduled jobs and their job ids are left as they
        // are.
        this.nextUpdateTimeForFrequency.clear();
        this.connectionManagers.clear();
    }

    @Override // com.google.android.clockwork.wcs.dataproviders.DataRequester
    public final void setManagerBinder(IBinder managerBinder) {
        this.managerBinder = managerBinder;
    }

    /**
     * Created lazily, one per component, all sharing the main-looper timeout handler.
     */
    public final ProviderConnectionManager getOrCreateConnectionManager(ComponentName component) {
        if (!this.connectionManagers.containsKey(component)) {
            ProviderConnectionManager connectionManager = createConnectionManager(component, this.context, this.timeoutHandler);
            this.connectionManagers.put(component, connectionManager);
        }
        return this.connectionManagers.get(component);
    }

    /**
     * Rounds the absolute target time (now + delay) to the nearest multiple of the rounding gkey
     * and returns it relative to now. The result can be up to half a rounding step shorter or
     * longer than asked. E.g. now 1,000,000 ms, delay 310,000, rounding 60,000 gives 320,000. The
     * rounding gkey must be above 0.
     */
    private long roundDelay(long delayMillis) {
        long nowUtcMs = this.clock.getCurrentTimeMs();
        long roundingMs = this.scheduleRoundingGkey.retrieve().intValue() * 1000;
        double d = delayMillis + nowUtcMs;
        double d2 = roundingMs;
        Double.isNaN(d);
        Double.isNaN(d2);
        return (Math.round(d / d2) * roundingMs) - nowUtcMs;
    }
}
