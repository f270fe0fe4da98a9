/*
 * Reacts to a Gservices flag: when it turns on, a license publisher built for this app's context
 * and metrics unpublishes its licenses, and turning it off does nothing.
 */
package unnamed;

import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.common.base.Preconditions;

public final class AmbientLicenseController implements GservicesFlagListener {
   private final Context context;
   private final TileWrapper metrics;

   public AmbientLicenseController(TileWrapper metrics, Context ctx) {
      Preconditions.checkNotNull(metrics);
      this.metrics = metrics;
      // Keeps the application context rather than the caller's, because the controller holds it
      // for its whole lifetime.
      this.context = ctx.getApplicationContext();
   }

   @Override
   public final void onFlagDisabled() {
   }

   @Override
   public final void onFlagEnabled() {
      ((MultiTargetHolder)LicensePublisher.logger.getInstance(this.context)).createLicensePublisher(this.metrics).unpublish();
   }
}
