/*
 * Caches each launcher activity's splash color by component name, computing the colors one at a
 * time. Each queued pair is submitted as a SplashColorTask on the background executor.
 * SplashColorListener runs on the UI executor, stores the result and calls processNext, which
 * starts the next pair.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.util.Pair;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class SplashColorCache extends AsyncResultQueue {
    public final Map colors = new ConcurrentHashMap();
    private final ListeningExecutorService callbackExecutor;
    public final Shim context;
    private final ListeningExecutorService workExecutor;

    public SplashColorCache(Shim shim, ExecutorProvider executorProvider) {
        this.context = shim;
        this.workExecutor = executorProvider.getBackgroundExecutor();
        this.callbackExecutor = executorProvider.getUiExecutor();
    }

    @Override
    public final Object mapInfo(ActivityInfo activityInfo) {
        return new Pair(new ComponentName(activityInfo.packageName, activityInfo.name), activityInfo);
    }

    @Override
    public final void consume(Object obj) {
        Pair pair = (Pair) obj;
        ComponentName componentName = (ComponentName) pair.first;
        ActivityInfo activityInfo = (ActivityInfo) pair.second;
        // A cached component returns here without submitting a task or calling processNext.
        if (colors.containsKey(componentName)) return;
        ListenableFuture future = workExecutor.submit(new SplashColorTask(this, activityInfo));
        // The listener runs on the UI executor, so colors are stored and the next item is started
        // from the UI thread.
        future.addListener(new SplashColorListener(this, future, componentName), callbackExecutor);
    }
}
