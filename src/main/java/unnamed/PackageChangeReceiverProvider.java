/*
 * Supplies the broadcast receiver for package changes with its filter from
 * AnimatorResources.createPackageFilter and no required permission. It also holds the executors
 * and metrics that the receiver and its task use.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import com.google.common.base.Preconditions;

public final class PackageChangeReceiverProvider implements ReceiverProvider {
   public final ExecutorProvider executors;
   public final TileWrapper metrics;

   public PackageChangeReceiverProvider(TileWrapper metrics, ExecutorProvider executors) {
      Preconditions.checkNotNull(metrics);
      this.metrics = metrics;
      this.executors = executors;
   }

   @Override
   public final BroadcastReceiver getReceiver() {
      // Each call builds a new receiver that shares this provider's executors and metrics.
      return new PackageChangeReceiver3(this);
   }

   @Override
   public final IntentFilter getIntentFilter() {
      return AnimatorResources.createPackageFilter();
   }

   @Override
   public final String getPermission() {
      return null;
   }

   @Override
   public final boolean isContextRegistered() {
      return false;
   }
}
