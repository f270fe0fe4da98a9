/*
 * Wraps a Runnable under a name handed to NamedRunnable; run calls the wrapped runnable.
 */
package unnamed;

final class NamedRunnable4 extends NamedRunnable {
   final Runnable delegate;

   public NamedRunnable4(String name, Runnable runnable) {
      super(name);
      this.delegate = runnable;
   }

   @Override
   public final void run() {
      this.delegate.run();
   }
}
