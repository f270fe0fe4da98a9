/*
 * Writes its mark into the shared WcsState, and must be registered on the same Application it
 * holds, because the first onActivityCreated removes it from that one.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * Takes the first-activity start-up mark when the application's first activity is created, then
 * unregisters itself; later activities are not observed.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final WcsState state;
    private final Application application;

    public LifecycleCallbacks(WcsState state, Application application) {
        this.state = state;
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A mark already on the state is kept, not overwritten, so two instances sharing one
        // WcsState record only the first creation.
        if (state.firstActivitySnapshot == null) {
            state.firstActivitySnapshot = SystemClock.elapsedRealtime();
        }
        // Unregistering runs even when the mark was already set, so this observer never fires a
        // second time on that Application.
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityStarted(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}
}
