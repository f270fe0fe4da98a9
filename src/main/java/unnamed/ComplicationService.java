/*
 * Adapts the library's provider callbacks to simpler hooks. Previews and requests go through a
 * ComplicationServiceCallback, which calls createComplicationData or onRequestData, and activation
 * or deactivation reach onActive and onDetached. Both fields are built with this service during
 * construction.
 */
package unnamed;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.ComplicationRequest;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationType;


/**
 * Base class for complication providers. Subclasses supply the data; the library's provider
 * service serves the binds and hands each call to the callback.
 */
public abstract class ComplicationService extends ComplicationProviderService {
   /**
    * The callback reads this holder for its demo-mode checks.
    */
   public final ComplicationServiceHolder ambientController = new ComplicationServiceHolder(this);
   private final ComplicationServiceCallback binder = new ComplicationServiceCallback(this);

   public abstract ComplicationData createComplicationData(ComplicationType type);

   public void onActive() {
   }

   public void onDetached() {
   }

   public abstract void onRequestData(ComplicationDataBuilder2 builder, ComplicationProviderService.ComplicationRequestListener callback);

   @Override
   public final ComplicationData getPreviewData(ComplicationType type) {
      return this.binder.getComplicationData(type);
   }

   @Override
   public final void onComplicationRequest(ComplicationRequest request, ComplicationProviderService.ComplicationRequestListener listener) {
      // Each request is wrapped with its instance id, its type and the request itself before the
      // callback decides who answers.
      this.binder.onRequest(new ComplicationDataBuilder2(request.getComplicationInstanceId(), request.getComplicationType(), request), listener);
   }

   @Override
   public final void onComplicationActivated(int complicationInstanceId, ComplicationType type) {
      // The type is dropped here, and only the instance id is passed on.
      this.binder.onComplicationActivated(complicationInstanceId);
   }

   @Override
   public final void onComplicationDeactivated(int complicationInstanceId) {
      this.binder.onComplicationDeactivated(complicationInstanceId);
   }
}
