/*
 * Sets up process-wide services for the application and holds back its startup work while the user
 * is locked. The static block runs once at class load: it keeps the first startup timestamp,
 * installs the shared executors, points AsyncTask at one of them and picks the log backend.
 * attachBaseContext hands the context to the Gservices readers, and onCreate runs initialize,
 * which sets up phenotype flags, runs the experiment handlers by priority, fires the lifecycle
 * callbacks and, on the main thread, records the create timestamp. Each of the two steps runs at
 * once when the user is unlocked and is otherwise handed to the user-unlock scheduler.
 */
package com.google.android.clockwork.wcs.application;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.os.Trace;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.Executor;

import com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks;
import com.google.android.clockwork.host.VersionedGservicesValue;
import com.google.android.gsf.GservicesValue;
import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.common.util.concurrent.Futures;

import dagger.Lazy;
import javax.inject.Provider;

import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.NamedRunnable;
import unnamed.Log2;
import unnamed.NoopLogBackend;
import unnamed.LogcatBackend;
import unnamed.UserUnlockTaskScheduler;
import unnamed.ComponentKeys;
import unnamed.ExperimentInitializer;
import unnamed.LifecycleCallbacks;
import unnamed.MainThreadUtils;
import unnamed.WcsState;

public final class WcsApplication extends Sting_WcsApplication {
   public Lazy initializerProvider;
   public Lazy deferredTaskProvider;
   public Lazy configProvider;
   public Lazy userManagerProvider;
   // Injected by Sting_WcsApplication.onCreate.
   public Lazy cwEventLogger;
   public Lazy primes;

   static {
      WcsState state = WcsState.instance;
      // Only the first snapshot is kept; a value already present is left as it is.
      if(state.initialSnapshot == null) {
         state.initialSnapshot = SystemClock.elapsedRealtime();
      }

      ExecutorManager.flags.init(new ExecutorManager(Runtime.getRuntime().availableProcessors()));
      // The component and the init runnable read the shared executors through Executors.INSTANCE.
      com.google.android.clockwork.common.concurrent.Executors.initializeWatchExecutors();

      // AsyncTask.setDefaultExecutor is hidden API, so it is reached through reflection.
      try {
         AsyncTask.class.getMethod("setDefaultExecutor", new Class[]{Executor.class}).invoke((Object)null, new Object[]{((ExecutorProvider)ExecutorManager.flags.get()).getAsyncTaskExecutor()});
         Log.i("CwExecutors", "Successfully injected replacement AsyncTask executor.");
      } catch (Exception e) {
         // On failure AsyncTask keeps its default executor and startup goes on.
         Log.w("CwExecutors", "Unable to inject replacement AsyncTask executor.");
      }

      // The tag is a non-empty literal, so the logcat backend is the one chosen.
      if(!TextUtils.isEmpty("WCS")) {
         Log2.backend = new LogcatBackend();
      } else if(!(Log2.backend instanceof NoopLogBackend)) {
         Log2.backend = new NoopLogBackend();
      }

   }

   /**
    * Static and taking the context as a parameter, so the deferred runnable can call it with the
    * context captured in attachBaseContext.
    */
   public static final void initGservices(Context context) {
      Trace.beginSection("attachBaseContext-gservices");
      GservicesValue.sContentResolver = context.getContentResolver();
      VersionedGservicesValue.packageManager = context.getPackageManager();
      Trace.endSection();
   }

   /**
    * A provider that is still null counts as unlocked, so the work runs at once.
    */
   private final boolean isUserLocked() {
      Lazy provider = this.userManagerProvider;
      return provider != null && !((UserManager)provider.get()).isUserUnlocked();
   }

   public final void initialize() {
      Trace.beginSection("phenotype.init");
      PhenotypeFlag.maybeInit(this);
      com.google.android.gms.phenotype.PhenotypeFlag.init(this);
      Trace.endSection();
      // For example, handlers with priorities 3, 1 and 3 become two groups, priority 1 then
      // priority 3, with the two priority-3 handlers sharing one set.
      ExperimentInitializer initializer = (ExperimentInitializer)this.configProvider.get();
      // Handlers are sorted by ascending priority, then grouped by priority. The LinkedHashMap
      // keeps the groups in that ascending order.
      initializer.initialize(((LinkedHashMap)((Set)((Provider)initializer.handlerProvider).get()).stream().sorted(Comparator.comparingInt(ComponentKeys::priority)).collect(Collectors.groupingBy(handler -> ((ComponentKeys) handler).priority(), LinkedHashMap::new, Collectors.toSet()))).entrySet().iterator(), Futures.immediateVoidFuture(), Futures.immediateVoidFuture());
      ((ApplicationLifecycleCallbacks) this.initializerProvider.get()).onApplicationCreated(this);
      WcsState state = WcsState.instance;
      // The null check limits this to the first initialize on the main thread; a run on another
      // thread skips the timestamp, the first-task hook and the activity callbacks.
      if(MainThreadUtils.isMainThread() && state.createSnapshot == null) {
         state.createSnapshot = SystemClock.elapsedRealtime();
         MainThreadUtils.runOnMainThread(state::onFirstMainThreadTask);
         this.registerActivityLifecycleCallbacks(new LifecycleCallbacks(state, this));
      }

   }

   @Override
   protected final void attachBaseContext(Context context) {
      super.attachBaseContext(context);
      // While the user is still locked, the work is deferred until it can run.
      if(this.isUserLocked()) {
         // The deferred runnable captures this call's context for initGservices.
         Log2.d("wcs", "WCS started too early, delay the attachBaseContext implementation.");
         ((UserUnlockTaskScheduler)this.deferredTaskProvider.get()).schedule(new NamedRunnable("WcsApplication#attachBaseContext", () -> initGservices(context)));
      } else {
         initGservices(context);
      }
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      // The lock check comes after super.onCreate, so it reads the providers once that call has
      // run.
      if(this.isUserLocked()) {
         Log2.d("wcs", "WCS started too early, delay the onCreate implementation.");
         ((UserUnlockTaskScheduler)this.deferredTaskProvider.get()).schedule(new NamedRunnable("WcsApplication#onCreate", this::initialize));
      } else {
         this.initialize();
      }
   }
}
