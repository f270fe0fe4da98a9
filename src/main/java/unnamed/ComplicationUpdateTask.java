/*
 * Runs one piece of work chosen by taskType. For type 0, it forwards a single message event from
 * the logger to its endpoint. Any other taskType does nothing.
 */
package unnamed;

/**
 * Runnable whose work depends on taskType. Type 0 logs a message event. (Type 1, the data type
 * request, is ComplicationDataRequestTask; the provider update request is ProviderUpdateRequestTask.)
 */
public final class ComplicationUpdateTask implements Runnable {
   /**
    * extra holds the Envelope4, source the ConsentTargetHandle and target the CwEventLogger, all
    * given to the constructor.
    */
   public final Object extra;
   public final int complicationId;
   public final Object source;
   public final Object target;
   private final int taskType;

   @Override
   public final void run() {
      switch (this.taskType) {
         case 0: {
            CwEventLogger logger = (CwEventLogger) this.target;
            synchronized (logger.lock) {
               // The envelope is passed through only while the logger's enabled supplier yields
               // true; otherwise the event is sent with a null envelope. Either way the count is
               // 1.
               if ((Boolean) logger.enabled.get()) {
                  logger.targetEndpoint.onMessageEvent((ConsentTargetHandle) this.source, this.complicationId, 1, (Envelope4) this.extra);
               } else {
                  logger.targetEndpoint.onMessageEvent((ConsentTargetHandle) this.source, this.complicationId, 1, null);
               }
            }

            // The flag is set and listeners are notified after the lock is released. The target
            // must also be a SyncManager, or the cast throws.
            logger.flushScheduled.set(true);
            ((SyncManager) this.target).notifyListeners();
            return;
         }
      }
   }

   public ComplicationUpdateTask(CwEventLogger logger, ConsentTargetHandle handle, int complicationId, Envelope4 envelope, int taskType) {
      this.taskType = taskType;
      this.target = logger;
      this.source = handle;
      this.complicationId = complicationId;
      this.extra = envelope;
   }
}
