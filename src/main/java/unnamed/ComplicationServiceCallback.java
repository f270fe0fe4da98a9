/*
 * Decides for each request whether the service's own onRequestData answers or a stock answer from
 * createComplicationData is sent at once. Preview data always comes from createComplicationData.
 * Activation and deactivation drop the instance id and call onActive and onDetached.
 */
package unnamed;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationType;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;

/**
 * Routes each call the library's provider service receives to its owning ComplicationService.
 */
final class ComplicationServiceCallback {
   final ComplicationService service;

   public ComplicationServiceCallback(ComplicationService service) {
      this.service = service;
   }

   public final ComplicationData getComplicationData(ComplicationType type) {
      return this.service.createComplicationData(type);
   }

   // Activation makes the service active; the id goes no further.
   public final void onComplicationActivated(int id) {
      ComplicationService service = this.service;
      service.onActive();
   }

   // In retail demo mode the data is answered directly instead of by the service
   public final void onRequest(ComplicationDataBuilder2 builder, ComplicationProviderService.ComplicationRequestListener callback) {
      Object context = this.service.ambientController.a;
      // From API 33 the global device_demo_mode setting decides, with a default of 0; any value
      // other than 1 hands the request to the service.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         if (Settings.Global.getInt(((Context)context).getContentResolver(), "device_demo_mode", 0) != 1) {
            this.service.onRequestData(builder, callback);
            return;
         }
      } else {
         // Before API 33 the settings app's retail status component decides; any enabled setting
         // other than 1 hands the request to the service.
         ComponentName retailService = new ComponentName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.RetailStatusService");
         if (((Context)context).getPackageManager().getComponentEnabledSetting(retailService) != 1) {
            this.service.onRequestData(builder, callback);
            return;
         }
      }

      try {
         // The builder's type is cast to ComplicationType; a failed delivery is logged and not
         // rethrown, so the listener gets no second attempt.
         callback.onComplicationData(this.service.createComplicationData((ComplicationType) builder.complicationType));
      } catch (RemoteException e) {
         LogUtil.errorWithThrowable("GoogComplicationService", e, "ComplicationRequestListener.onComplicationData failed");
      }

   }

   public final void onComplicationDeactivated(int id) {
      this.service.onDetached();
   }
}
