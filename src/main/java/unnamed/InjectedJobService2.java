/*
 * Job service base that builds its dependency component on first request and injects the concrete
 * TilesUpdateJobService before the platform's onCreate runs. generatedComponent uses
 * double-checked locking on injectorLock, and the volatile field lets other threads see a fully
 * built manager.
 */
package unnamed;

import android.app.job.JobService;

import com.google.android.clockwork.home.tiles.TilesUpdateJobService;
import com.google.android.clockwork.home.tiles.TilesUpdateJobService_GeneratedInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Job service base that lazily creates its component and injects it once on creation. */
public abstract class InjectedJobService2 extends JobService
    implements GeneratedComponentManager {
  private volatile ServiceComponentManager injector;
  
  private final Object injectorLock;
  private boolean injected;
  
  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      // The cast assumes the subclass is TilesUpdateJobService; any other subclass fails here with
      // ClassCastException.
      Object component = generatedComponent();
      ((TilesUpdateJobService_GeneratedInjector) component).injectTilesUpdateJobService((TilesUpdateJobService) this);
    }
    super.onCreate();
  }
  
  @Override
  public final Object generatedComponent() {
    if (injector == null) {
      synchronized (injectorLock) {
        if (injector == null) {
          injector = new ServiceComponentManager(this);
        }
      }
    }
    return injector.generatedComponent();
  }
  
  public InjectedJobService2() {
    this.injectorLock = new Object();
    this.injected = false;
  }
}
