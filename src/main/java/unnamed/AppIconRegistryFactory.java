/*
 * Builds one AppIconRegistry and exposes it together with the given executor and metrics. The
 * registry is wired to a new HttpGetClient, a lookup config whose first argument is null, the
 * system ConnectivityManager and the clock that DefaultClock supplies for the context.
 */
package unnamed;

import com.google.android.clockwork.common.time.DefaultClock;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import com.google.common.base.Preconditions;
import java.util.concurrent.ExecutorService;

public final class AppIconRegistryFactory {
   public final AppIconRegistry registry;
   public final ExecutorService executor;
   /**
    * Starts null, and nothing in this class assigns it.
    */
   public Bitmap placeholderIcon;
   public final TileWrapper metrics;

   public AppIconRegistryFactory(Context context, ExecutorService executor, SyncManager provider, TileWrapper metrics) {
      this.placeholderIcon = null;
      Preconditions.checkNotNull(metrics);
      this.metrics = metrics;
      HttpGetClient fetcher = new HttpGetClient();
      AppLookupConfig httpHelper = new AppLookupConfig(null, metrics);
      AppIconRegistry registry = new AppIconRegistry(context, provider, httpHelper, fetcher, (ConnectivityManager)context.getSystemService(ConnectivityManager.class), (ElapsedTimes)DefaultClock.INSTANCE.get(context), metrics);
      this.registry = registry;
      this.executor = executor;
   }
}
