package unnamed;

import android.content.ComponentName;

import androidx.wear.complications.data.ComplicationType;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

/**
 * Runnable whose work depends on taskType. target, source and extra hold different types per
 * constructor. Type 0 logs a message event, type 1 submits a data type request, and any other type
 * asks a provider for an update.
 */
public final class ComplicationUpdateTask implements Runnable {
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
               // When disabled, the event is still logged, but without the envelope.
               if ((Boolean) logger.enabled.get()) {
                  logger.targetEndpoint.onMessageEvent((ConsentTargetHandle) this.source, this.complicationId, 1, (Envelope4) this.extra);
               } else {
                  logger.targetEndpoint.onMessageEvent((ConsentTargetHandle) this.source, this.complicationId, 1, null);
               }
            }

            // Set after the lock is released.
            logger.flushScheduled.set(true);
            ((SyncManager) this.target).notifyListeners();
            return;
         }
         case 1: {
            // The data type must not be null.
            NullChecks.checkNotNullParameter(this.source, "$expectedDataType");
            ComplicationType dataType = (ComplicationType) this.source;
            ComplicationDataBuilder2 requestKey = new ComplicationDataBuilder2(this.complicationId, dataType);
            DataTypeRequest request = new DataTypeRequest(dataType, (IComplicationManager) this.target, this.complicationId);
            ((Dispatcher) this.extra).submit(requestKey, request);
            return;
         }
         default: {
            ComplicationConfigStore store = ((ComplicationController) this.source).store;
            ComponentName provider = (ComponentName) this.target;
            UpdateCallback callback = (UpdateCallback) this.extra;
            Integer id = this.complicationId;
            LogUtil.debugLoggableFormat("ComplicationController", "requestUpdateFromProvider %d", id);
            // An inactive complication completes the callback at once, without any update.
            ComplicationConfig config = store.getConfigById(this.complicationId);
            if (config == null) {
               LogUtil.debugFormat("ComplicationController", "Not requesting update as complication %d is not active", id);
               callback.onComplete();
               return;
            }

            // Only the current provider triggers an update. Pending scheduled updates are
            // cancelled before the immediate request, then the next one is scheduled.
            if (config.getProvider() != null && config.getProvider().equals(provider)) {
               store.configRegistry.cancelScheduledUpdates(config);
               store.configRegistry.requestUpdateFromProvider(config, callback);
               DataRequester requester = store.configRegistry;
               LogUtil.debugLoggableFormat("DataRequester", "scheduleNextUpdate %d", config.getId());
               int updatePeriod = requester.store.lookupProviderIndex(config.getProvider());
               // -1 means the provider was not found. In that case it only warns and schedules
               // nothing.
               if (updatePeriod == -1) {
                  LogUtil.warn("DataRequester",
                        "Attempting to schedule update but provider not found: "
                              .concat(String.valueOf(config.getProvider())));
                  return;
               }

               // 0 schedules nothing. A positive value is raised to at least requester.type, e.g.
               // 30 with type 60 schedules at 60.
               if (updatePeriod > 0) {
                  requester.scheduleUpdateWithDelay(config, Math.max(updatePeriod, requester.type));
               }

               return;
            }

            LogUtil.debugFormat("ComplicationController", "Not requesting update as %s is not the current provider",
                  provider.flattenToShortString());
            // A different provider completes the callback without an update.
            callback.onComplete();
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

   public ComplicationUpdateTask(ComplicationController controller, int complicationId, ComponentName provider, UpdateCallback callback, int taskType) {
      this.taskType = taskType;
      this.source = controller;
      this.complicationId = complicationId;
      this.target = provider;
      this.extra = callback;
   }

   public ComplicationUpdateTask(Dispatcher dispatcher, int complicationId, ComplicationType dataType, IComplicationManager completer, int taskType) {
      this.taskType = taskType;
      this.extra = dispatcher;
      this.complicationId = complicationId;
      this.source = dataType;
      this.target = completer;
   }
}
