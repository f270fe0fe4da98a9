/*
 * Base for a Hilt-injected service: the first onCreate builds the component manager, takes its
 * component and fills the componentProvider field of the DisableRemindersMicroappService subclass.
 * It then calls Service.onCreate. generatedComponent creates the manager at most once, even under
 * concurrent calls, so every caller shares one manager.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import android.app.Service;

import com.google.android.clockwork.home.reminders.DisableRemindersMicroappService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AbstractDisableRemindersService extends Service implements GeneratedComponentManager {
   /**
    * Volatile is needed for the double-checked locking below, so a thread that skips the lock
    * still sees a fully built manager.
    */
   private volatile ServiceComponentManager injector;
   private final Object injectorLock;
   private boolean injected;

   public AbstractDisableRemindersService() {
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
      // Guards against a second injection if onCreate runs again on the same instance.
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         ((DisableRemindersMicroappService)this).componentProvider = DoubleCheck.lazy(((ComponentRegistry)component).fontProvider)::get;
      }

      // The superclass runs only after the fields are set, so subclass code reached from it finds
      // them filled.
      super.onCreate();
   }
}
