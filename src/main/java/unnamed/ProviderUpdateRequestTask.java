/*
 * Asks a complication's provider for fresh data, but only when the complication is active and
 * still served by the given provider. In that case it cancels pending updates, requests one now
 * with the callback, and schedules the next from the provider's update period. Otherwise it logs
 * why and completes the callback at once.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import android.content.ComponentName;

/**
 * Requests an update of a complication from its provider (split from ComplicationUpdateTask,
 * whose ComplicationController constructor and default kind it was).
 */
public final class ProviderUpdateRequestTask implements Runnable {
   public final Object extra;
   public final int complicationId;
   public final Object source;
   public final Object target;

   @Override
   public final void run() {
         ComplicationManager store = ((ComplicationController) this.source).store;
         ComponentName provider = (ComponentName) this.target;
         UpdateCallback callback = (UpdateCallback) this.extra;
         // Boxed once for the %d log formats below.
         Integer id = this.complicationId;
         LogUtil.debugLoggableFormat("ComplicationController", "requestUpdateFromProvider %d", id);
         ComplicationConfig config = store.getConfigById(this.complicationId);
         if (config == null) {
            LogUtil.debugFormat("ComplicationController", "Not requesting update as complication %d is not active", id);
            // Completing here keeps the caller from waiting on an update that will never be
            // requested.
            callback.onComplete();
            return;
         }

         if (config.getProvider() != null && config.getProvider().equals(provider)) {
            store.configRegistry.cancelScheduledUpdates(config);
            store.configRegistry.requestUpdateFromProvider(config, callback);
            DataRequester requester = store.configRegistry;
            LogUtil.debugLoggableFormat("DataRequester", "scheduleNextUpdate %d", config.getId());
            // Per the -1 check below, -1 means the store does not know the provider; other values
            // act as the period.
            int updatePeriod = requester.store.getTileIndex(config.getProvider());
            if (updatePeriod == -1) {
               LogUtil.warn("DataRequester",
                     "Attempting to schedule update but provider not found: "
                           .concat(String.valueOf(config.getProvider())));
               return;
            }

            // A period of 0 schedules nothing further; a positive one is raised to at least
            // requester.type, e.g. period 30 with type 60 gives a delay of 60.
            if (updatePeriod > 0) {
               requester.scheduleUpdateWithDelay(config, Math.max(updatePeriod, requester.type));
            }

            return;
         }

         LogUtil.debugFormat("ComplicationController", "Not requesting update as %s is not the current provider",
               provider.flattenToShortString());
         callback.onComplete();
         return;
   }

   public ProviderUpdateRequestTask(ComplicationController controller, int complicationId, ComponentName provider, UpdateCallback callback) {
      this.source = controller;
      this.complicationId = complicationId;
      this.target = provider;
      this.extra = callback;
   }
}
