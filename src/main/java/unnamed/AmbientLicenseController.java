package unnamed;

import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;

public final class AmbientLicenseController implements GservicesFlagListener {
   private final Context context;
   private final TileWrapper metrics;

   public AmbientLicenseController(TileWrapper metrics, Context ctx) {
      ios.z(metrics);
      this.metrics = metrics;
      // Keeps the application context so this listener holds no shorter-lived context.
      this.context = ctx.getApplicationContext();
   }

   @Override
   public final void onFlagDisabled() {
   }

   /**
    * Enabling the flag rebuilds the license list; disabling it does nothing.
    */
   @Override
   public final void onFlagEnabled() {
      ((MultiTargetHolder)LicensePublisher.logger.getInstance(this.context)).aj(this.metrics).b();
   }
}
