/*
 * Requests a complication's data of one expected type. The constructor stores the dispatcher, the
 * id, the type and the manager. run() turns them into a key of id and type plus a DataTypeRequest,
 * and submits both to the dispatcher.
 */
package unnamed;

import androidx.wear.complications.data.ComplicationType;

/**
 * Asks for a complication's data of one type through the dispatcher (split from
 * ComplicationUpdateTask, whose kind 1 it was).
 */
public final class ComplicationDataRequestTask implements Runnable {
   /**
    * Holds the Dispatcher as an Object; run() casts it back, so only a Dispatcher may be passed in
    * here.
    */
   public final Object extra;
   public final int complicationId;
   public final Object source;
   public final Object target;

   @Override
   public final void run() {
         // Fails before the key or the request is built if no expected type was given.
         NullChecks.checkNotNullParameter(this.source, "$expectedDataType");
         ComplicationType dataType = (ComplicationType) this.source;
         ComplicationDataBuilder2 requestKey = new ComplicationDataBuilder2(this.complicationId, dataType);
         DataTypeRequest request = new DataTypeRequest(dataType, (IComplicationManager) this.target, this.complicationId);
         ((Dispatcher) this.extra).submit(requestKey, request);
         return;
   }

   public ComplicationDataRequestTask(Dispatcher dispatcher, int complicationId, ComplicationType dataType, IComplicationManager completer) {
      this.extra = dispatcher;
      this.complicationId = complicationId;
      this.source = dataType;
      this.target = completer;
   }
}
