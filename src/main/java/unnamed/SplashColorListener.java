/*
 * Receives the outcome of one splash-color task. It stores a successful color under its component.
 * In either case it moves the owning cache's queue on to the next item.
 */
package unnamed;

import android.content.ComponentName;

import java.util.concurrent.Future;

final class SplashColorListener extends NamedFutureCallback {
    final ComponentName component;
    final SplashColorCache cache;

    public SplashColorListener(SplashColorCache cache, Future future, ComponentName componentName) {
        super("LoadSplashColor.Listener", future);
        this.cache = cache;
        this.component = componentName;
    }

    @Override
    public final void onSuccess(Object obj) {
        Integer num = (Integer) obj;
        cache.colors.put(component, num);
        cache.processNext();
    }

    @Override
    public final void onFailure(Throwable th) {
        // Failures are only logged. The queue still advances, so one bad activity does not stall
        // the rest.
        LogUtil.warnWithThrowable("SplashColorCache", th, "An error occurred while resolving splash color");
        cache.processNext();
    }
}
