/*
 * Loads package information with retries. loadPackageInfo wraps a PackageInfoCall in
 * RetryingFutures with the backoff policy, then attaches a BridgeModeUpdateCallback that runs once
 * the retrying future completes. Both the retries and the callback use the background executor
 * obtained from the config provider.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import java.time.Duration;
import javax.inject.Provider;

/** Loads package info for packages, retrying on failure. */
public final class PackageInfoFetcher {

  /** Bridging mode names mapped to their numeric values. */
  public static final ImmutableMap BRIDGING_MODES = ImmutableMap.of("BRIDGING", 0, "NO_BRIDGING", 1);

  /**
   * One backoff policy instance is shared by every fetcher, built as exponential from a one-second
   * base with a factor of 2.0.
   */
  private static final BackoffPolicy DEFAULT_BACKOFF =
      BackoffPolicy.exponential(Duration.ofSeconds(1L), 2.0, 10);

  public final BackoffPolicy backoff = DEFAULT_BACKOFF;
  public final PackageManager packageManager;
  public final Provider dataProvider;
  public final Provider executorProvider;
  public final Provider configProvider;

  public PackageInfoFetcher(
      Context context,
      Provider dataProvider,
      Provider executorProvider,
      Provider configProvider) {
    this.packageManager = context.getPackageManager();
    this.dataProvider = dataProvider;
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
  }

  /** Loads package info for the given package, retrying on failure. */
  public final ListenableFuture loadPackageInfo(String packageName) {
    ListenableFuture future =
        RetryingFutures.retry(
            new PackageInfoCall(this, packageName, 3), backoff, ResultPredicate.EXCEPTION_ALWAYS_DEFAULT,
            getCallbackExecutor());
    future.addListener(new BridgeModeUpdateCallback(future, packageName),
        getCallbackExecutor());
    return future;
  }

  /**
   * The executor is resolved through configProvider on each call, so loadPackageInfo asks for it
   * twice.
   */
  public final ListeningExecutorService getCallbackExecutor() {
    return ((ExecutorProvider) configProvider.get()).getBackgroundExecutor();
  }
}
