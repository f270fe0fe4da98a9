package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;


/**
 * Base class for complication providers. Subclasses supply the data, and one binder stub serves
 * every bind.
 */
public abstract class ComplicationService extends Service {
   public final ComplicationServiceHolder ambientController = new ComplicationServiceHolder(this);
   private final ComplicationProviderStub binder = new ComplicationServiceCallback(this);

   public abstract ComplicationPayload createComplicationData(ComplicationRequest request);

   /**
    * Lifecycle hooks do nothing unless a subclass overrides them.
    */
   public void onActive() {
   }

   public void onDetached() {
   }

   public abstract void onRequestData(ComplicationDataBuilder2 builder, ResponseCallback callback);

   @Override
   public final IBinder onBind(Intent intent) {
      return this.binder.onBind(intent);
   }
}
