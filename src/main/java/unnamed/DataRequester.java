/*
 * Turns provider configs into JobScheduler jobs, and into actions queued on per-provider
 * connection managers. The first time a provider is scheduled, it gets a job ID from the shared
 * IdPool. That ID stays in jobIds until cancelScheduledUpdates returns it to the pool. Delayed
 * jobs are placed so they run on whole minutes, and jobs with the same delay share a run time
 * through nextUpdateTimes. Request, activation and deactivation calls fetch the manager for the
 * provider's component, or create it on first use through a subclass. Requests and activations
 * need serviceBinder set first, or Preconditions throws.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.util.ArrayMap;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;
import com.google.common.base.Preconditions;

public abstract class DataRequester implements DataRequesterApi {
   /**
    * Maps each provider component to its ProviderConnectionManager; getOrCreateProvider adds
    * entries on first use.
    */
   public final ArrayMap providers;
   private final JobScheduler jobScheduler;
   private final ElapsedTimes clock;
   private final Shim handlerExecutor;
   private final IdPool idGenerator;
   private final Context context;
   /**
    * Keyed by delay in seconds, not by provider. Each value is the clock time of the last run
    * scheduled with that delay, read back so later jobs with the same delay line up with it.
    */
   public final SparseLongArray nextUpdateTimes;
   /**
    * Maps provider id to JobScheduler job id. An absent key reads as 0, so 0 means the provider
    * has no job.
    */
   private final SparseIntArray jobIds;
   private final ComponentName serviceComponent;
   /**
    * Handed to the update and bind actions. It must be non-null before requestUpdateFromProvider
    * or sendActivationNotice is called.
    */
   public IBinder serviceBinder;
   public final PackageHelper store;
   public final int type;

   public DataRequester(
      Context context,
      IdPool idPool,
      PackageHelper packageHelper,
      JobScheduler jobScheduler,
      ElapsedTimes elapsedTimes,
      int type,
      ComponentName componentName,
      TileWrapper tileWrapper
   ) {
      Preconditions.checkNotNull(context);
      this.context = context;
      this.idGenerator = idPool;
      Preconditions.checkNotNull(packageHelper);
      this.store = packageHelper;
      Preconditions.checkNotNull(jobScheduler);
      this.jobScheduler = jobScheduler;
      Preconditions.checkNotNull(elapsedTimes);
      this.clock = elapsedTimes;
      this.type = type;
      Preconditions.checkNotNull(componentName);
      this.serviceComponent = componentName;
      this.jobIds = new SparseIntArray();
      this.nextUpdateTimes = new SparseLongArray();
      this.providers = new ArrayMap();
      // Every manager created later gets this one Shim, built over a handler on the looper of the
      // tile wrapper's HandlerThread. If wrapped is not a HandlerThread, the cast throws.
      this.handlerExecutor = new Shim(new Handler(((HandlerThread)tileWrapper.wrapped).getLooper()));
   }

   /**
    * A delaySeconds of -1 asks for a run as soon as possible, and zero or more sets a minimum
    * latency. Any other negative value returns without scheduling anything.
    */
   private final void scheduleJob(ProviderConfig config, int delaySeconds, boolean importantWhileForeground) {
      if (delaySeconds >= 0 || delaySeconds == -1) {
         if (config.getProvider() == null) {
            throw new IllegalArgumentException("Provider in config is null.");
         } else {
            int providerId = config.getId();
            int jobId = this.jobIds.get(providerId);
            // A provider keeps the same job ID across reschedules, so JobScheduler replaces its
            // pending job instead of adding a second one.
            if (jobId == 0) {
               IdPool idPool = this.idGenerator;
               // Takes the next free job ID; once the whole range is in use, IDs are reused.
               synchronized (idPool.lock) {
                  int usedCount = idPool.usedIds.size();
                  int maxId = idPool.maxId;
                  int minId = idPool.firstId;
                  if (usedCount != maxId - minId) {
                     int candidateId;
                     do {
                        candidateId = idPool.lastId = idPool.nextId(idPool.lastId);
                     } while (idPool.usedIds.get(candidateId));
                     idPool.usedIds.put(idPool.lastId, true);
                     jobId = idPool.lastId;
                  } else {
                     LogUtil.warn("JobIdGenerator", TimerEvent.wrapInts(maxId, minId, "All job IDs from ", " to ", " used up"));
                     jobId = idPool.lastId = idPool.nextId(idPool.lastId);
                  }
               }
               this.jobIds.put(providerId, jobId);
            }

            // The extras carry the provider id and the flattened component name under fixed keys,
            // for whatever runs the job.
            PersistableBundle persistableBundle = new PersistableBundle();
            persistableBundle.putInt("extra_provider_id", providerId);
            String providerString = config.getProvider().flattenToString();
            persistableBundle.putString("extra_provider_component", providerString);
            android.app.job.JobInfo.Builder builder = new android.app.job.JobInfo.Builder(jobId, this.serviceComponent).setExtras(persistableBundle);
            if (delaySeconds < 0) {
               // A zero override deadline lets the job run right away. setImportantWhileForeground
               // exists only from API 28 (P), so older releases skip it.
               builder.setOverrideDeadline(0L);
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                  builder.setImportantWhileForeground(importantWhileForeground);
               }
            } else {
               // Three cases, based on the time last stored for this delay. If there is none yet
               // or it has passed, now+delay is aligned to the nearest minute. If it falls within
               // the next minute, that time plus delay is aligned. If it is a minute or more away,
               // it is reused exactly. Example with now = 1,000,000 ms and a delay of 300 s: with
               // no entry, round(1,300,000 / 60,000) = 22 minutes, so the latency is 1,320,000 -
               // 1,000,000 = 320,000.
               long previousAlarmTime = this.nextUpdateTimes.get(delaySeconds);
               long currentTime = this.clock.getCreatedAt();
               long minimumLatency;
               if (previousAlarmTime < currentTime) {
                  minimumLatency = this.alignToMinute(1000L * delaySeconds);
               } else if (previousAlarmTime < 60000L + currentTime) {
                  minimumLatency = this.alignToMinute(1000L * delaySeconds + (previousAlarmTime - currentTime));
               } else {
                  // Example: a stored time of 1,320,000 with now = 1,000,000 gives 320,000, so
                  // this job runs together with the earlier job that had the same delay.
                  minimumLatency = previousAlarmTime - currentTime;
               }

               builder.setMinimumLatency(minimumLatency);
               // Stores the chosen run time, so the next job with this delay can join it.
               this.nextUpdateTimes.put(delaySeconds, currentTime + minimumLatency);
            }

            JobInfo jobInfo = builder.build();
            LogUtil.debugLoggableFormat("DataRequester", "Scheduling job for %s delay=%d jobId=%d", new Object[]{config, delaySeconds, Integer.valueOf(jobInfo.getId())});
            this.jobScheduler.schedule(jobInfo);
         }
      }
   }

   // Rounds the target time to the nearest minute and returns it as a delay from now.
   private final long alignToMinute(long delay) {
      long startTime = this.clock.getCreatedAt();
      // Example: delay 300,000 plus start 1,000,000 is 1,300,000, or 21.67 minutes. That rounds to
      // 22, giving 1,320,000 - 1,000,000 = 320,000. The result can differ from delay by up to 30
      // seconds either way.
      return Math.round((double)(delay + startTime) / 60000.0) * 60000L - startTime;
   }

   /**
    * Cancels the provider's job and returns its ID to the pool so a later schedule can take it. A
    * provider with no job only gets a log line.
    */
   @Override
   public final void cancelScheduledUpdates(ProviderConfig config) {
      LogUtil.debugLoggableFormat("DataRequester", "cancelScheduledUpdates %s", new Object[]{config});
      if (config.getProvider() == null) {
         throw new IllegalArgumentException("Provider in config is null.");
      } else {
         int providerId = config.getId();
         int jobId = this.jobIds.get(providerId);
         if (jobId == 0) {
            LogUtil.debugLoggableFormat("DataRequester", "cancelScheduledUpdates could not find jobId for provider %d", new Object[]{providerId});
         } else {
            this.jobScheduler.cancel(jobId);
            this.jobIds.delete(providerId);
            IdPool idPool = this.idGenerator;
            synchronized (idPool.lock) {
               // The ID is freed under the pool lock, the same lock scheduleJob holds while
               // picking IDs.
               idPool.usedIds.delete(jobId);
            }
         }
      }
   }

   public final void scheduleImmediateUpdate(ProviderConfig config) {
      LogUtil.debugFormat("DataRequester", "scheduleImmediateUpdate %d", new Object[]{config.getId()});
      // -1 asks for an immediate run, as for the foreground variant, at normal importance.
      this.scheduleJob(config, -1, false);
   }

   /**
    * Also an immediate run, but on API 28 and above it is marked important while the app is in the
    * foreground.
    */
   public final void scheduleImmediateUpdateWithForegroundImportance(ProviderConfig config) {
      LogUtil.debugFormat("DataRequester", "scheduleImmediateUpdateWithForegroundImportance %d", new Object[]{config.getId()});
      this.scheduleJob(config, -1, true);
   }

   /**
    * The delay is in seconds. scheduleJob decides how it is aligned and drops negative values
    * other than -1.
    */
   @Override
   public final void scheduleUpdateWithDelay(ProviderConfig config, int delay) {
      this.scheduleJob(config, delay, false);
   }

   /**
    * Registers the callback, restarts the timeout, then queues an update action carrying the
    * config's id and type.
    */
   @Override
   public final void requestUpdateFromProvider(ProviderConfig config, UpdateCallback callback) {
      LogUtil.debugLoggableFormat("DataRequester", "requestUpdateFromProvider %s", new Object[]{config});
      if (config.getProvider() == null) {
         throw new IllegalArgumentException("Provider in config is null.");
      } else {
         ProviderConnectionManager connectionManager = this.getOrCreateProvider(config.getProvider());
         int providerId = config.getId();
         int providerType = config.getType();
         IBinder serviceBinder = this.serviceBinder;
         // Throws NullPointerException if no binder has been stored yet, before any callback or
         // timeout is touched.
         Preconditions.checkNotNull(serviceBinder);
         // Replaces any callback still waiting for this provider; the one replaced is completed
         // first, so each caller hears the end of its request.
         synchronized (connectionManager.lock) {
            UpdateCallback previousCallback = (UpdateCallback)connectionManager.callbacks.get(providerId);
            if (previousCallback != null) {
               previousCallback.onComplete();
            }
            connectionManager.callbacks.put(providerId, callback);
         }
         // Restarts the timeout for this provider.
         synchronized (connectionManager.lock) {
            Runnable previousTimeout = (Runnable)connectionManager.timeouts.get(providerId);
            if (previousTimeout != null) {
               connectionManager.handler.removeCallbacks(previousTimeout);
            }
            // Finishes the request even if the provider never answers.
            Runnable timeout = new Runnable() {
               @Override
               public void run() {
                  connectionManager.completeRequest(providerId);
               }
            };
            connectionManager.timeouts.put(providerId, timeout);
            // The timeout length comes from requestLogger's getUpdateInterval, read each time a
            // request starts.
            connectionManager.handler.postDelayed(timeout, connectionManager.requestLogger.getUpdateInterval());
         }
         // The action is queued only after the callback and timeout are registered for this id.
         connectionManager.enqueueAction(connectionManager.createUpdateAction(providerId, providerType, serviceBinder));
      }
   }

   /**
    * Looks up the manager for a component; on first use it creates one through createProviderState
    * and stores it. No lock is taken here.
    */
   protected ProviderConnectionManager getOrCreateProvider(ComponentName componentName) {
      if (!this.providers.containsKey(componentName)) {
         this.providers.put(componentName, this.createProviderState(componentName, this.context, this.handlerExecutor));
      }

      return (ProviderConnectionManager)this.providers.get(componentName);
   }

   /**
    * Queues a bind action built from the config's id and type, but only if the manager returns
    * one.
    */
   @Override
   public final void sendActivationNotice(ProviderConfig config) {
      LogUtil.debugLoggableFormat("DataRequester", "sendActivationNotice %s", new Object[]{config});
      if (config.getProvider() == null) {
         throw new IllegalArgumentException("Provider in config is null.");
      } else {
         ProviderConnectionManager connectionManager = this.getOrCreateProvider(config.getProvider());
         int tileId = config.getId();
         int providerId = config.getType();
         IBinder binder = this.serviceBinder;
         Preconditions.checkNotNull(binder);
         ProviderAction bindAction = connectionManager.createBindAction(tileId, providerId, binder);
         if (bindAction != null) {
            connectionManager.enqueueAction(bindAction);
         }
      }
   }

   /**
    * Queues a remove action if the manager returns one, then calls completeRequest for the id
    * whether or not anything was queued.
    */
   @Override
   public final void sendDeactivationNotice(ProviderConfig config) {
      LogUtil.debugLoggableFormat("DataRequester", "sendDeactivationNotice %s", new Object[]{config});
      if (config.getProvider() == null) {
         throw new IllegalArgumentException("Provider in config is null.");
      } else {
         ProviderConnectionManager connectionManager = this.getOrCreateProvider(config.getProvider());
         int providerId = config.getId();
         ProviderAction removeAction = connectionManager.createRemoveAction(providerId);
         if (removeAction != null) {
            connectionManager.enqueueAction(removeAction);
         }

         connectionManager.completeRequest(providerId);
      }
   }

   /**
    * Looks the manager up without creating one, so a provider with no manager is ignored.
    */
   @Override
   public final void updateFinished(ProviderConfig config) {
      LogUtil.debugLoggableFormat("DataRequester", "updateFinished %s", new Object[]{config.getId()});
      if (config.getProvider() == null) {
         throw new IllegalArgumentException("Provider in config is null.");
      } else {
         ProviderConnectionManager connectionManager = (ProviderConnectionManager)this.providers.get(config.getProvider());
         if (connectionManager != null) {
            connectionManager.completeRequest(config.getId());
         }
      }
   }

   /**
    * Subclasses build the manager here. getOrCreateProvider calls this on a component's first use,
    * passing this requester's context and shared executor.
    */
   protected abstract ProviderConnectionManager createProviderState(ComponentName componentName, Context context, Shim handler);

   @Override
   public final void attachBinder(IBinder binder) {
      throw null;
   }

}
