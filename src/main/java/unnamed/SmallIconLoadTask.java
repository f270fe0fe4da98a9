/*
 * Runs an IosSmallIconProvider's blocking small-icon load on an executor, under the name
 * AltSmallIconProvider.
 */
package unnamed;

final class SmallIconLoadTask extends NamedRunnable {
   final IosSmallIconProvider provider;

   public SmallIconLoadTask(IosSmallIconProvider provider) {
      super("AltSmallIconProvider");
      this.provider = provider;
   }

   @Override
   public final void run() {
      // The returned image is dropped; what counts is the icon and color the call stores.
      this.provider.blockAndLoadSmallIcon();
   }
}
