/*
 * Routes data-provider requests to one connection manager per provider component and schedules
 * periodic provider updates through JobScheduler. Managers are created lazily by the subclass
 * through createConnectionManager and all receive the same main-looper timeout handler. Notices
 * and update requests become ProviderActions queued on that manager. setManagerBinder must run
 * before requestUpdateFromProvider, sendActivationNotice or sendFocusNotice, which throw on a null
 * binder. Each provider id keeps one job id, and jobs with the same period are aligned through a
 * table of next update times keyed by period. cleanUp ends outstanding updates and forgets
 * managers and alignment times but keeps job ids.
 */
package com.google.android.clockwork.home.dataproviders;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.ArrayMap;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.jobs.JobIdGenerator;
import com.google.android.gsf.GservicesValue;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

public abstract class BaseDataRequester implements DataRequester {
    private final ComponentName jobServiceComponent;
    private IBinder managerBinder;
    private final Context context;
    private final JobIdGenerator jobIdGenerator;
    private final PackageChecker packageChecker;
    private final JobScheduler jobScheduler;
    private final MonotoneClock clock;
    private final GservicesValue<Integer> minUpdatePeriodGkey;
    private final GservicesValue<Integer> scheduleRoundingGkey;
    private final GservicesValue<Integer> nextUpdateThresholdGkey;
    /**
     * One manager per provider component; filled only by getOrCreateConnectionManager and emptied
     * by cleanUp.
     */
    private final ArrayMap<ComponentName, ProviderConnectionManager> connectionManagers;
    /**
     * Provider id to scheduled job id; a missing key reads as 0, which the code treats as no job
     * assigned.
     */
    private final SparseIntArray providerToJobIds;
    /**
     * Update period in seconds to the absolute clock time (ms) last scheduled for that period, so
     * providers sharing a period fire together.
     */
    private final SparseLongArray nextUpdateTimeForFrequency;
    /**
     * Posts on the main looper and is handed to every connection manager created here.
     */
    private final MinimalHandler timeoutHandler;

    /**
     * Every argument is required; a null one throws NullPointerException. The three Gservices
     * values are read at each use, so changes apply to the next call.
     */
    public BaseDataRequester(
            Context context,
            JobIdGenerator jobIdGenerator,
            PackageChecker packageChecker,
            JobScheduler jobScheduler,
            MonotoneClock clock,
            GservicesValue<Integer> minUpdatePeriodGkey,
            GservicesValue<Integer> scheduleRoundingGkey,
            GservicesValue<Integer> nextUpdateThresholdGkey,
            ComponentName providerJobServiceComponent) {
        this.context = (Context) Preconditions.checkNotNull(context);
        this.jobIdGenerator = (JobIdGenerator) Preconditions.checkNotNull(jobIdGenerator);
        this.packageChecker = (PackageChecker) Preconditions.checkNotNull(packageChecker);
        this.jobScheduler = (JobScheduler) Preconditions.checkNotNull(jobScheduler);
        this.clock = (MonotoneClock) Preconditions.checkNotNull(clock);
        this.minUpdatePeriodGkey = (GservicesValue<Integer>) Preconditions.checkNotNull(minUpdatePeriodGkey);
        this.scheduleRoundingGkey = (GservicesValue<Integer>) Preconditions.checkNotNull(scheduleRoundingGkey);
        this.nextUpdateThresholdGkey = (GservicesValue<Integer>) Preconditions.checkNotNull(nextUpdateThresholdGkey);
        this.jobServiceComponent = (ComponentName) Preconditions.checkNotNull(providerJobServiceComponent);
        this.providerToJobIds = new SparseIntArray();
        this.nextUpdateTimeForFrequency = new SparseLongArray();
        this.connectionManagers = new ArrayMap<>();
        this.timeoutHandler = new MinimalHandler(new Handler(Looper.getMainLooper()));
    }

    @Override
    public final void setManagerBinder(IBinder binder) {
        // Needed by the calls that pass the binder to providers; a null binder throws here rather
        // than later.
        this.managerBinder = (IBinder) Preconditions.checkNotNull(binder);
    }

    @Override
    public final void requestUpdateFromProvider(ProviderConfig config, ProviderConnectionManager.OnUpdateEndedCallback updateCallback) {
        if (Log.isLoggable("DataRequester", Log.DEBUG)) {
            String valueOf = String.valueOf(config);
            Log.d("DataRequester", new StringBuilder(String.valueOf(valueOf).length() + 26).append("requestUpdateFromProvider ").append(valueOf).toString());
        }
        if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
        }
        final ProviderConnectionManager manager = getOrCreateConnectionManager(config.getProvider());
        final int providerId = config.getId();
        int providerType = config.getType();
        // Checked before the callback and timeout are touched, so a missing binder leaves them
        // unchanged (the manager may already have been created).
        IBinder managerBinder = (IBinder) Preconditions.checkNotNull(this.managerBinder);
        synchronized (manager.lock) {
            // Only one callback is kept per provider id; a newer request ends the older one first
            // so its caller is not left waiting.
            ProviderConnectionManager.OnUpdateEndedCallback oldCallback = (ProviderConnectionManager.OnUpdateEndedCallback) manager.updateCallbacks.get(providerId);
            if (oldCallback != null) {
                oldCallback.onUpdateEnded();
            }
            manager.updateCallbacks.put(providerId, updateCallback);
        }
        // Replace any pending timeout for this provider with a fresh one.
        synchronized (manager.lock) {
            // Only one timeout may be pending per provider id; the old one is cancelled before the
            // new one is stored.
            Runnable oldTimeoutRunnable = (Runnable) manager.timeoutRunnables.get(providerId);
            if (oldTimeoutRunnable != null) {
                manager.timeoutHandler.removeCallbacks(oldTimeoutRunnable);
            }
            Runnable timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    // If no finish arrives in time, the update is ended as if updateFinished had
                    // been called.
                    manager.doUpdateFinished(providerId);
                }
            };
            manager.timeoutRunnables.put(providerId, timeoutRunnable);
            // The Gservices value is in seconds; for example 30 gives a 30000 ms delay.
            manager.timeoutHandler.postDelayed(timeoutRunnable,
                    ((Integer) manager.timeoutDurationGkey.retrieve()).intValue() * 1000);
        }
        // Queued last, after the callback and timeout for this id are in place.
        manager.enqueueProviderAction(manager.getUpdateAction(providerId, providerType, managerBinder));
    }

    @Override
    public final void sendActivationNotice(ProviderConfig config) {
        if (Log.isLoggable("DataRequester", Log.DEBUG)) {
            String valueOf = String.valueOf(config);
            Log.d("DataRequester", new StringBuilder(String.valueOf(valueOf).length() + 21).append("sendActivationNotice ").append(valueOf).toString());
        }
        if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
        }
        ProviderConnectionManager manager = getOrCreateConnectionManager(config.getProvider());
        int providerId = config.getId();
        int providerType = config.getType();
        IBinder managerBinder = (IBinder) Preconditions.checkNotNull(this.managerBinder);
        // The manager may return null, in which case nothing is sent.
        ProviderAction activationAction = manager.getActivationAction(providerId, providerType, managerBinder);
        if (activationAction != null) {
            manager.enqueueProviderAction(activationAction);
        }
    }

    @Override
    public final void sendDeactivationNotice(ProviderConfig config) {
        if (Log.isLoggable("DataRequester", Log.DEBUG)) {
            String valueOf = String.valueOf(config);
            Log.d("DataRequester", new StringBuilder(String.valueOf(valueOf).length() + 23).append("sendDeactivationNotice ").append(valueOf).toString());
        }
        if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
        }
        ProviderConnectionManager manager = getOrCreateConnectionManager(config.getProvider());
        int providerId = config.getId();
        ProviderAction deactivationAction = manager.getDeactivationAction(providerId);
        if (deactivationAction != null) {
            manager.enqueueProviderAction(deactivationAction);
        }
        // Deactivation also ends any pending update for this id, clearing its callback and timeout
        // as the timeout would.
        manager.doUpdateFinished(providerId);
    }

    @Override
    public final void sendFocusNotice(ProviderConfig config) {
        if (Log.isLoggable("DataRequester", Log.DEBUG)) {
            String valueOf = String.valueOf(config);
            Log.d("DataRequester", new StringBuilder(String.valueOf(valueOf).length() + 16).append("sendFocusNotice ").append(valueOf).toString());
        }
        if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
        }
        ProviderConnectionManager manager = getOrCreateConnectionManager(config.getProvider());
        int providerId = config.getId();
        config.getType();
        IBinder managerBinder = (IBinder) Preconditions.checkNotNull(this.managerBinder);
        ProviderAction focusAction = manager.getFocusAction$514KIJ31DPI74RR9CGNMUSPF9516IRJ4CLP3MAACCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR8DTMMABR4C5Q62S3IDTR6IP35E9PIUK3IDTR6IP35E90M6T39DTN3M___0(providerId, managerBinder);
        // The flag and the queued action change together under the manager lock; focus keeps the
        // connection open until sendBlurNotice clears it.
        synchronized (manager.lock) {
            if (focusAction != null) {
                manager.enqueueProviderAction(focusAction);
            }
            manager.maintainConnection = true;
        }
    }

    @Override
    public final void sendBlurNotice(ProviderConfig config) {
        if (Log.isLoggable("DataRequester", Log.DEBUG)) {
            String valueOf = String.valueOf(config);
            Log.d("DataRequester", new StringBuilder(String.valueOf(valueOf).length() + 15).append("sendBlurNotice ").append(valueOf).toString());
        }
        if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
        }
        ProviderConnectionManager manager = getOrCreateConnectionManager(config.getProvider());
        ProviderAction blurAction = manager.getBlurAction(config.getId());
        // Mirrors sendFocusNotice: queues the blur action and lets the connection close by
        // clearing maintainConnection.
        synchronized (manager.lock) {
            if (blurAction != null) {
                manager.enqueueProviderAction(blurAction);
            }
            manager.maintainConnection = false;
        }
    }

    @Override
    public final void scheduleNextUpdate(ProviderConfig config) {
        if (Log.isLoggable("DataRequester", Log.DEBUG)) {
            Log.d("DataRequester", new StringBuilder(30).append("scheduleNextUpdate ").append(config.getId()).toString());
        }
        // -1 means the provider was not found and nothing is scheduled; 0 or below means no
        // periodic updates. A positive period is raised to at least the minimum, e.g. 60 with a
        // minimum of 300 schedules at 300.
        int updateDelay = this.packageChecker.getUpdatePeriod(config.getProvider());
        if (updateDelay == -1) {
            String valueOf = String.valueOf(config.getProvider());
            Log.w("DataRequester", new StringBuilder(String.valueOf(valueOf).length() + 54).append("Attempting to schedule update but provider not found: ").append(valueOf).toString());
        } else if (updateDelay > 0) {
            scheduleUpdateJob(config, Math.max(updateDelay, ((Integer) this.minUpdatePeriodGkey.retrieve()).intValue()));
        }
    }

    @Override
    public final void scheduleImmediateUpdate(ProviderConfig config) {
        if (Log.isLoggable("DataRequester", Log.DEBUG)) {
            Log.d("DataRequester", new StringBuilder(35).append("scheduleImmediateUpdate ").append(config.getId()).toString());
        }
        // -1 is the marker scheduleUpdateJob reads as run now.
        scheduleUpdateJob(config, -1);
    }

    @Override
    public final void scheduleUpdateJob(ProviderConfig config, int delaySecs) {
        // A delay of -1 requests an immediate update; other negative delays are ignored.
        if (delaySecs >= 0 || delaySecs == -1) {
            if (config.getProvider() == null) {
                throw new IllegalArgumentException("Provider in config is null.");
            }
            // Reusing the provider's job id makes JobScheduler replace its pending job instead of
            // adding a second one.
            int jobId = this.providerToJobIds.get(config.getId());
            if (jobId == 0) {
                jobId = this.jobIdGenerator.getId();
                this.providerToJobIds.put(config.getId(), jobId);
            }
            PersistableBundle bundle = new PersistableBundle();
            bundle.putInt("extra_provider_id", config.getId());
            // The extras let the job service find the provider id and component again.
            bundle.putString("extra_provider_component", config.getProvider().flattenToString());
            JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(jobId, this.jobServiceComponent).setExtras(bundle);
            if (delaySecs == -1) {
                // A zero override deadline lets the job run as soon as the scheduler allows, with
                // no alignment.
                jobInfoBuilder.setOverrideDeadline(0);
            } else {
                long delay;
                // A period never seen reads as 0, which is below now, so the first case applies.
                long scheduledUpdateTime = this.nextUpdateTimeForFrequency.get(delaySecs);
                long now = this.clock.getCurrentTimeMs();
                // The last slot for this period is past: schedule one period from now, rounded.
                if (scheduledUpdateTime < now) {
                    delay = roundDelay(delaySecs * 1000);
                } else if (scheduledUpdateTime < ((Integer) this.nextUpdateThresholdGkey.retrieve()).intValue() * 1000 + now) {
                    delay = roundDelay(((long) (delaySecs * 1000)) + (scheduledUpdateTime - now));
                } else {
                    // The slot is further ahead than the threshold, so the job joins that slot as
                    // is.
                    delay = scheduledUpdateTime - now;
                }
                jobInfoBuilder.setMinimumLatency(delay);
                // The new absolute time becomes the slot that the next provider with this period
                // aligns to.
                this.nextUpdateTimeForFrequency.put(delaySecs, delay + now);
            }
            JobInfo jobInfo = jobInfoBuilder.build();
            if (Log.isLoggable("DataRequester", Log.DEBUG)) {
                String valueOf = String.valueOf(config);
                Log.d("DataRequester", new StringBuilder(String.valueOf(valueOf).length() + 55).append("Scheduling job for ").append(valueOf).append(" delay=").append(delaySecs).append(" jobId=").append(jobInfo.getId()).toString());
            }
            this.jobScheduler.schedule(jobInfo);
        }
    }

    @Override
    public final void updateFinished(ProviderConfig config) {
        if (Log.isLoggable("DataRequester", Log.DEBUG)) {
            Log.d("DataRequester", new StringBuilder(26).append("updateFinished ").append(config.getId()).toString());
        }
        if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
        }
        ProviderConnectionManager manager = (ProviderConnectionManager) this.connectionManagers.get(config.getProvider());
        if (manager != null) {
            manager.doUpdateFinished(config.getId());
        }
    }

    @Override
    public final void cancelScheduledUpdates(ProviderConfig config) {
        if (Log.isLoggable("DataRequester", Log.DEBUG)) {
            String valueOf = String.valueOf(config);
            Log.d("DataRequester", new StringBuilder(String.valueOf(valueOf).length() + 23).append("cancelScheduledUpdates ").append(valueOf).toString());
        }
        if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
        }
        // A provider that never had a job scheduled returns without touching the scheduler.
        int jobId = this.providerToJobIds.get(config.getId());
        if (jobId == 0) {
            if (Log.isLoggable("DataRequester", Log.DEBUG)) {
                Log.d("DataRequester", new StringBuilder(68).append("cancelScheduledUpdates could not find jobId for provider ").append(config.getId()).toString());
                return;
            }
            return;
        }
        this.jobScheduler.cancel(jobId);
        // Removing the mapping makes the next scheduleUpdateJob draw a fresh id.
        this.providerToJobIds.delete(config.getId());
        JobIdGenerator jobIdGenerator = this.jobIdGenerator;
        // The id is freed in the generator under its own lock so it can be handed out again.
        synchronized (jobIdGenerator.lock) {
            jobIdGenerator.usedIds.delete(jobId);
        }
    }

    @Override
    public final void cleanUp() {
        // Job ids and scheduled jobs are left in place; only connections, callbacks and alignment
        // times are dropped.
        for (ProviderConnectionManager connectionManager : this.connectionManagers.values()) {
            int i;
            List<Integer> providerIds = new ArrayList<>();
            // Ids are copied under the lock first, so the loop below does not walk updateCallbacks
            // while doUpdateFinished works on it.
            synchronized (connectionManager.lock) {
                for (i = 0; i < connectionManager.updateCallbacks.size(); i++) {
                    providerIds.add(Integer.valueOf(connectionManager.updateCallbacks.keyAt(i)));
                }
            }
            int numActiveProviders = providerIds.size();
            for (i = 0; i < numActiveProviders; i++) {
                connectionManager.doUpdateFinished(((Integer) providerIds.get(i)).intValue());
            }
        }
        // Alignment times are forgotten, so the next job for any period starts a new slot from
        // now.
        this.nextUpdateTimeForFrequency.clear();
        this.connectionManagers.clear();
    }

    /**
     * Supplies the manager for a component; called once per component until cleanUp clears the
     * map.
     */
    public abstract ProviderConnectionManager createConnectionManager(ComponentName componentName, Context context, MinimalHandler timeoutHandler);

    // Returns the delay that puts the update on the nearest multiple of the scheduling granularity.
    private final long roundDelay(long minDelayMs) {
        long currentTimeMs = this.clock.getCurrentTimeMs();
        long roundingInMs = ((Integer) this.scheduleRoundingGkey.retrieve()).intValue() * 1000;
        // Rounds the target time to the nearest multiple, not up, so the result can be shorter
        // than asked. With a 60 s granularity and now = 1000000: 300000 gives 1300000/60000 =
        // 21.67, rounded to 22, so 1320000 - 1000000 = 320000; 270000 gives 21.17, rounded to 21,
        // so 260000.
        return (Math.round(((double) (currentTimeMs + minDelayMs)) / ((double) roundingInMs)) * roundingInMs) - currentTimeMs;
    }

    private final ProviderConnectionManager getOrCreateConnectionManager(ComponentName providerComponent) {
        // A manager is created only on the first request for a component; later calls reuse it
        // until cleanUp.
        if (!this.connectionManagers.containsKey(providerComponent)) {
            ProviderConnectionManager connectionManager = createConnectionManager(providerComponent, this.context, this.timeoutHandler);
            this.connectionManagers.put(providerComponent, connectionManager);
        }
        return (ProviderConnectionManager) this.connectionManagers.get(providerComponent);
    }
}
