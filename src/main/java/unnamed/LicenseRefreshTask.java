/*
 * Background job for a package change: it unpublishes licenses through a publisher built with the
 * receiver's metrics, then completes the broadcast it was given.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;

final class LicenseRefreshTask extends NamedRunnable {
   final PackageChangeReceiver3 receiver;
    final Context context;
    final BroadcastReceiver.PendingResult pendingResult;

   public LicenseRefreshTask(PackageChangeReceiver3 receiver, Context context, BroadcastReceiver.PendingResult pendingResult) {
      super("UpdateLicensesOnPackageChanged");
      this.receiver = receiver;
       this.context = context;
       this.pendingResult = pendingResult;
   }

   @Override
   public final void run() {
       ((MultiTargetHolder)LicensePublisher.logger.getInstance(this.context)).createLicensePublisher(receiver.config.metrics).unpublish();
      // Releases the broadcast held open by goAsync; it comes after unpublishing so the work stays
      // part of handling that broadcast.
      this.pendingResult.finish();
   }
}
