/*
 * Computes one activity's splash color by calling getSplashColor on the cache's context.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.AbstractCwCallable;

import android.content.pm.ActivityInfo;

final class SplashColorTask extends AbstractCwCallable {
    final ActivityInfo info;
    final SplashColorCache cache;

    public SplashColorTask(SplashColorCache cache, ActivityInfo activityInfo) {
        super("LoadSplashColor");
        this.cache = cache;
        this.info = activityInfo;
    }

    @Override
    public final Object call() {
        // Runs on the cache's background executor. The returned Integer goes to
        // SplashColorListener.onSuccess.
        return cache.context.getSplashColor(info);
    }
}
