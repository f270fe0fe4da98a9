/*
 * Adds Hilt component support to the ambient activity. The constructor queues an ActivityInjector3
 * to run once a context is available, and the component manager is created on first request.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class InjectableAmbientActivity extends AmbientSupportActivity implements GeneratedComponentManager {
   public boolean injected = false;
   private final Object lock = new Object();
   private volatile ActivityComponentManager componentManager;

   public InjectableAmbientActivity() {
      ActivityInjector3 injector = new ActivityInjector3(this, 2);
      addOnContextAvailableListener(injector);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: the volatile field lets later callers skip the lock, and the
      // second check stops two threads from creating two managers.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               ActivityComponentManager manager = new ActivityComponentManager(this);
               this.componentManager = manager;
            }
         }
      }

      return this.componentManager.generatedComponent();
   }
}
