/*
 * Sets up the home process in three stages: class loading records a startup timestamp and installs
 * a shared executor pool as AsyncTask's default, attachBaseContext gives the Gservices reader its
 * content resolver, and onCreate runs the registered process initializer. On the main thread
 * onCreate then records the app-create time and registers lifecycle callbacks for startup metrics,
 * which needs the class-init timestamp already set.
 */
package unnamed;

import com.google.android.gsf.GservicesValue;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class ClockworkHomeApplication extends Application {

  public static final int UNREFERENCED_RESOURCE_ID = 0x7f180006;

  static {
    StartupMetrics perfMetrics = StartupMetrics.INSTANCE;
    if (perfMetrics.classInitTime == 0L) {
      perfMetrics.classInitTime = SystemClock.elapsedRealtime();
      perfMetrics.markers.classInitMarked = true;
    }

    ExecutorManager.flags.init(new ExecutorManager(Runtime.getRuntime().availableProcessors()));
    // Inject a replacement thread-pool into AsyncTask.
    try {
      Method setDefaultExecutorMethod =
          AsyncTask.class.getMethod("setDefaultExecutor", Executor.class);
      ExecutorProvider instance = (ExecutorProvider) ExecutorManager.flags.get();
      setDefaultExecutorMethod.invoke(null, instance.getAsyncTaskExecutor());
      Log.i("CwExecutors", "Successfully injected replacement AsyncTask executor.");
    } catch (Exception e) {
      Log.w("CwExecutors", "Unable to inject replacement AsyncTask executor.");
    }
  }

  /**
   * Returns the registered process initializer, or a no-op one if none is registered.
   */
  private Initializer resolveInitializer() {
    // getIfPresent returns null when no initializer is registered for this application, and the
    // no-op initializer is used instead so callers never get null.
    Initializer initializer = (Initializer) Initializer.EMPTY_SENTINEL.getIfPresent(this);
    if (initializer != null) {
      return initializer;
    } else {
      LogUtil.warn(
          "ClockworkHome",
          "No process initializer registered. This should only happen in tests.");
      return Initializer.NO_OP;
    }
  }

  @Override
  protected final void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    Trace.beginSection("attachBaseContext-gservices");
    GservicesValue.sContentResolver = base.getContentResolver();
    // The package manager is requested here; its result is not used.
    base.getPackageManager();
    Trace.endSection();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    LogUtil.debugLoggableFormat("ClockworkHome", "onCreate: %s", getClass().getName());

    Initializer initializer = resolveInitializer();
    initializer.initialize();

    final StartupMetrics perfMetrics = StartupMetrics.INSTANCE;
    // Metrics are recorded at most once, only after the static block has stamped classInitTime and
    // while appCreateTime is still zero.
    if (MainThreadUtils.isMainThread()
        && perfMetrics.classInitTime > 0L
        && perfMetrics.appCreateTime == 0L) {
      perfMetrics.appCreateTime = SystemClock.elapsedRealtime();
      perfMetrics.markers.appCreateMarked = true;

      MainThreadUtils.runOnMainThread(new MediaTaskRunnable2(perfMetrics, 17));

      registerActivityLifecycleCallbacks(new StartupMetricsLifecycleCallbacks(perfMetrics, this));
    }
  }

  @Override
  public final void onTrimMemory(int level) {
    super.onTrimMemory(level);

    // Resolves the initializer; the result is not used.
    resolveInitializer();
  }
}
