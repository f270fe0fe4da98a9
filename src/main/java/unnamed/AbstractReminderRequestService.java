/*
 * Base for a Hilt-injected ReminderRequestService. On the first onCreate it takes the lazily built
 * component and wires four provider fields into the subclass: three from registry providers and
 * one from the nested component's syncManagerProvider. Each field is a DoubleCheck.lazy wrapped as
 * a method reference, so each dependency is created on first get and then reused. Injection
 * happens before Service.onCreate.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import android.app.Service;

import com.google.android.clockwork.home.reminders.ReminderRequestService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AbstractReminderRequestService extends Service implements GeneratedComponentManager {
   /**
    * Volatile so the double-checked null test in generatedComponent never sees a half-built
    * manager.
    */
   private volatile ServiceComponentManager injector;
   private final Object injectorLock;
   private boolean injected;

   public AbstractReminderRequestService() {
      this.injectorLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      if (this.injector == null) {
         synchronized(this.injectorLock) {
            if (this.injector == null) {
               this.injector = new ServiceComponentManager(this);
            }
         }
      }

      return this.injector.generatedComponent();
   }

   @Override
   public void onCreate() {
      // The flag keeps injection to once per instance.
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         // The cast throws ClassCastException for any subclass other than ReminderRequestService.
         ReminderRequestService service = (ReminderRequestService)this;
         ComponentRegistry registry = (ComponentRegistry)component;
         service.ambientProvider = DoubleCheck.lazy(registry.imageProvider)::get;
         service.componentProvider = DoubleCheck.lazy(registry.voiceProvider)::get;
         service.auxiliaryProvider = DoubleCheck.lazy(registry.tileProvider)::get;
         // The reminders log through the process's event logger (SyncManager).
         service.metricsProvider = DoubleCheck.lazy(registry.component.syncManagerProvider)::get;
      }

      // Called last, so the provider fields are already set when the superclass runs.
      super.onCreate();
   }
}
