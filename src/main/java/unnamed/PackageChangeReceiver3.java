/*
 * Listens for package broadcasts. When the changed package is listed in the first-party licenses
 * flag, it unpublishes licenses on a background executor and keeps the broadcast open with
 * goAsync.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

final class PackageChangeReceiver3 extends BroadcastReceiver {
   final PackageChangeReceiverProvider config;

   public PackageChangeReceiver3(PackageChangeReceiverProvider obj) {
      this.config = obj;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      Uri dataUri = intent.getData();
      if (dataUri == null) {
         LogUtil.warn("FirstPartyReceiver", "package manager intent without a URI");
         return;
      }

      // For a package URI such as package:com.example.app, the scheme-specific part is the package
      // name.
      String packageDataString = dataUri.getSchemeSpecificPart();
      if (TextUtils.isEmpty(packageDataString)) {
         LogUtil.warn("FirstPartyReceiver", "package manager intent without a package: ".concat(dataUri.toString()));
         return;
      }

      String rawValue = (String) WearFlags.firstPartyLicensesPackages.get();
      String[] pkgArray = FirstPartyLicenseSource.splitCsv(rawValue);

      // Stops at the first match, so one broadcast starts at most one refresh.
      for (int len = pkgArray.length, idx = 0; idx < len; ++idx) {
         if(!packageDataString.equals(pkgArray[idx])) continue;

         LogUtil.verboseFormat("FirstPartyReceiver", "package changed, invalidating licenses: %s", new Object[]{intent});
         // goAsync must be called inside onReceive; LicenseRefreshTask finishes the returned
         // result once unpublishing is done.
         BroadcastReceiver.PendingResult pendingResult = this.goAsync();
         this.config.executors.getBackgroundExecutor().submit(new LicenseRefreshTask(this, context, pendingResult));
         return;
      }
   }
}
