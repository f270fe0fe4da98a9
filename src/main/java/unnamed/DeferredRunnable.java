/*
 * Calls the owner's tick listener when run, reading it at that moment and doing nothing if it is
 * null.
 */
package unnamed;

final class DeferredRunnable extends NamedRunnable {
   final TimeTickMonitor owner;

   public DeferredRunnable(TimeTickMonitor owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void run() {
      TickCallback listener = this.owner.listener;
      if (listener != null) {
         listener.onTick();
      }

   }
}
