/*
 * Reacts to a change notice by queueing work on the background executor that ExecutorManager's
 * flags yield for the stored context. The work is a DelayedRunnable built from this listener and
 * the value 12, wrapped in a NamedRunnable so the task carries a descriptive name.
 */
package unnamed;

import android.content.Context;

/**
 * Runs the muted apps sync in the background when the muted apps list is invalidated.
 */
public final class MutedAppsListener implements MutedAppsChangeListener {
  public final Context context;
  public final Provider2 mutedAppsStore;
  public final Provider2 refreshScheduler;

  public MutedAppsListener(
      Context context,
      Provider2 mutedAppsStore,
      Provider2 refreshScheduler) {
    this.context = context;
    this.mutedAppsStore = mutedAppsStore;
    this.refreshScheduler = refreshScheduler;
  }

  @Override
  public void onChanged() {
    ExecutorProvider executorProvider = (ExecutorProvider) ExecutorManager.flags.get(context);
    executorProvider
        .getBackgroundExecutor()
        .execute(
            new NamedRunnable(
                "SyncMutedAppsListener#onMutedAppsListInvalidated",
                new DelayedRunnable(this, 12)));
  }
}
