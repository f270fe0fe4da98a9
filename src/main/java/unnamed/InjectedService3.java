/*
 * Base Service that lazily builds a Hilt ServiceComponentManager. On the first onCreate it fills
 * the ProtoTilesUpdateRequesterService fields from that component: the app context, and the update
 * requester taken from the wrapped ProtoTilesManager. Injection finishes before super.onCreate
 * runs.
 */
package unnamed;

import dagger.hilt.internal.Preconditions;

import android.app.Service;
import android.content.Context;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesManager;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesUpdateRequester;
import com.google.android.clockwork.sysui.common.prototiles.ProtoTilesUpdateRequesterService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedService3 extends Service implements GeneratedComponentManager {
   private volatile ServiceComponentManager componentManager;
   private final Object lock = new Object();
   private boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets the fast path skip the lock, and the
      // second check under the lock stops two threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized(this.lock) {
            if (this.componentManager == null) {
               ServiceComponentManager injector = new ServiceComponentManager(this);
               this.componentManager = injector;
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onCreate() {
      // The injected flag makes injection run once per instance, even if onCreate is called again.
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         // This cast succeeds only when the concrete service is a
         // ProtoTilesUpdateRequesterService.
         ProtoTilesUpdateRequesterService service = (ProtoTilesUpdateRequesterService)this;
         ComponentRegistry registry = (ComponentRegistry)component;
         Object contextObj = registry.component.contextProvider.get();
         service.appContext = (Context)contextObj;
         Object wrapper = registry.component.tileWrapperProvider.get();
         ProtoTilesManager tilesManager = (ProtoTilesManager)((TileWrapper)wrapper).wrapped;
         ProtoTilesUpdateRequester requester = tilesManager.getUpdateRequester();
         // A null requester fails here with a NullPointerException instead of being stored.
         Preconditions.checkNotNull(requester);
         service.updateRequester = requester;
      }

      super.onCreate();
   }
}
