/*
 * Resolves launcher icons for components, caching loaded drawables by flattened component name and
 * sharing one LauncherIconLoadTask per component through the ResourceIconProvider's pendingLoads
 * map. As an AsyncResultQueue it maps each ActivityInfo to a ComponentName and consumes them one
 * at a time. consume starts a load whose IconRefreshCallback calls processNext once the icon is
 * delivered.
 */
package unnamed;

import android.os.AsyncTask;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ConcurrentMap;

public final class AppIconLoader extends AsyncResultQueue {
    /**
     * Keyed by ComponentName.flattenToString and filled by CachingIconCallback with non-null
     * drawables.
     */
    public final ConcurrentMap iconCache = new ConcurrentHashMap();
    private final ResourceIconProvider iconSource;

    public AppIconLoader(ResourceIconProvider htmlIconManager) {
        iconSource = htmlIconManager;
    }

    @Override
    public final Object mapInfo(ActivityInfo activityInfo) {
        return new ComponentName(activityInfo.packageName, activityInfo.name);
    }

    public final void loadIcon(ComponentName componentName, IconCallback iconCallback) {
        String key = componentName.flattenToString();
        Drawable drawable = (Drawable) iconCache.get(key);
        if (drawable != null) {
            iconCallback.onIconLoaded(drawable);
        } else {
            ResourceIconProvider target = iconSource;
            IconCallback cachingCallback = new CachingIconCallback(this, key, iconCallback);
            LauncherIconLoadTask iconLoadTask;
            // Lookup and insertion happen under the provider's lock, so concurrent callers for one
            // component get the same task.
            synchronized (target.lock) {
                iconLoadTask = (LauncherIconLoadTask) target.pendingLoads.get(componentName.flattenToString());
                if (iconLoadTask == null) {
                    iconLoadTask = new LauncherIconLoadTask(target, componentName, new DependencyBundle(target, componentName));
                    target.pendingLoads.put(componentName.flattenToString(), iconLoadTask);
                }
            }

            synchronized (iconLoadTask.lock) {
                Drawable cachedIcon = iconLoadTask.icon;

                // A task that already holds its icon answers at once; otherwise the callback waits
                // in the task's list.
                if (cachedIcon != null) {
                    cachingCallback.onIconLoaded(cachedIcon);
                } else {
                    iconLoadTask.callbacks.add(cachingCallback);
                }
            }

            synchronized (target.lock) {
                // An AsyncTask can be executed only once, so the PENDING check under the shared
                // lock lets just the first caller start it.
                if (iconLoadTask.getStatus() == AsyncTask.Status.PENDING) {
                    iconLoadTask.execute(new Void[0]);
                }
            }
        }
    }

    @Override
    public final void consume(Object obj) {
        loadIcon((ComponentName) obj, new IconRefreshCallback(this));
    }
}
