/*
 * FragmentActivity base that registers SysUiActivityInjector to run once a context is available,
 * and builds its Hilt ActivityComponentManager lazily, once, on the first generatedComponent call.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public class LazyComponentActivity extends FragmentActivity implements GeneratedComponentManager {

    public boolean injectionDone;
    private final Object componentLock;
    /**
     * volatile, so a thread that skips the lock still sees a fully built manager.
     */
    private volatile ActivityComponentManager component;

    public LazyComponentActivity() {
        super();
        this.componentLock = new Object();
        this.injectionDone = false;
        this.addOnContextAvailableListener(new SysUiActivityInjector(this, 19));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component.
        if(this.component == null) {
            synchronized (this.componentLock) {
                if(this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }

        // Every call delegates to the single manager.
        return this.component.generatedComponent();
    }
}
