package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationType;


/**
 * Base class for complication providers. Subclasses supply the data, and one binder stub serves
 * every bind.
 */
public abstract class ComplicationService extends Service {
   public final ComplicationServiceHolder ambientController = new ComplicationServiceHolder(this);
   private final ComplicationProviderStub binder = new ComplicationServiceCallback(this);

   public abstract ComplicationData createComplicationData(ComplicationType type);

   /**
    * Lifecycle hooks do nothing unless a subclass overrides them.
    */
   public void onActive() {
   }

   public void onDetached() {
   }

   public abstract void onRequestData(ComplicationDataBuilder2 builder, ComplicationProviderService.ComplicationRequestListener callback);

   @Override
   public final IBinder onBind(Intent intent) {
      return this.binder.onBind(intent);
   }
}
