/*
 * Serves the ongoing-activity binder API. Every call except getApiVersion runs inside
 * ApiMetricsLogger.log, which is given a counter and the API and method names. Clients live in the
 * shared change listener's callback list. That listener is attached to the OngoingActivityManager
 * only while at least one client is subscribed, so subscribe and unsubscribe move it on and off
 * the manager as the count crosses one and zero.
 */
package com.google.android.clockwork.wcs.service.ongoingactivity;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.api.ongoingactivity.OngoingActivityApi$Stub;
import com.google.android.clockwork.wcs.api.ongoingactivity.OngoingActivityApiListener;
import com.google.android.clockwork.wcs.ongoingactivity.OngoingActivityManager;
import com.google.android.clockwork.wcs.service.base.ApiMetricsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;

import dagger.Lazy;

import java.util.List;

public final class OngoingActivityApiImpl extends OngoingActivityApi$Stub implements Dumpable {
   /**
    * Both dependencies are lazy, so the metrics logger and the manager are only created on the
    * first call that needs them.
    */
   private final Lazy apiMetricsLogger;
   public final Lazy ongoingActivityManager;
   public final WcsOngoingActivityChangeListener wcsOngoingActivityChangeListener;

   public OngoingActivityApiImpl(
      Lazy ongoingActivityManager, Lazy apiMetricsLogger, WcsOngoingActivityChangeListener wcsOngoingActivityChangeListener) {
      this.ongoingActivityManager = ongoingActivityManager;
      this.apiMetricsLogger = apiMetricsLogger;
      this.wcsOngoingActivityChangeListener = wcsOngoingActivityChangeListener;
   }

   @Override
   public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
      writer.increaseIndent();
      writer.println("OngoingActivityApi");
      writer.printPairLn("Number of registered listeners ", this.wcsOngoingActivityChangeListener.getApiListenerCount());
      writer.printPairLn("List of ongoing activity items ", ((OngoingActivityManager)this.ongoingActivityManager.get()).getActiveOngoingItems());
      writer.decreaseIndent();
   }

   @Override
   public final List getActiveOngoingActivityItems() {
      // The manager's item list is fetched inside the logged lambda and cast back from the
      // logger's result.
      return (List)((ApiMetricsLogger)this.apiMetricsLogger.get()).log(() -> {
         return ((OngoingActivityManager)this.ongoingActivityManager.get()).getActiveOngoingItems();
      }, WcsCounter.ONGOING_ACTIVITY_API_GET_ACTIVE_ONGOING_ACTIVITY_ITEMS, "OngoingActivityApi", "getActiveOngoingActivityItems");
   }

   @Override
   public final int getApiVersion() {
      // A constant, and not routed through the metrics logger.
      return 1;
   }

   @Override
   public final int subscribe(OngoingActivityApiListener listener) {
      return (Integer)((ApiMetricsLogger)this.apiMetricsLogger.get()).log(() -> {
         // Locking on the shared listener makes the register and the count check one step. Without
         // it, two racing subscribers could both read a count of 2 and leave the listener
         // detached.
         synchronized (this.wcsOngoingActivityChangeListener) {
         if (this.wcsOngoingActivityChangeListener.ongoingActivityApiListener.register(listener)) {
            // The first client attaches the shared listener to the manager.
            if (this.wcsOngoingActivityChangeListener.getApiListenerCount() == 1) {
               OngoingActivityManager manager = (OngoingActivityManager)this.ongoingActivityManager.get();
               WcsOngoingActivityChangeListener changeListener = this.wcsOngoingActivityChangeListener;
               manager.listeners.add(changeListener);
            }

            // Returns 0 on success. A second subscriber takes the count from 1 to 2 and reaches
            // here without touching the manager.
            return 0;
         } else {
            LogUtil.logW("OngoingActivityApi", "Failed to register ongoingActivityApiListener");
            // Result 1 means register returned false, so this client gets no change callbacks.
            return 1;
         }
         }
      }, WcsCounter.ONGOING_ACTIVITY_API_REGISTER_CHANGE_LISTENER, "OngoingActivityApi", "registerChangeListener");
   }

   @Override
   public final int unsubscribe(OngoingActivityApiListener listener) {
      return (Integer)((ApiMetricsLogger)this.apiMetricsLogger.get()).log(() -> {
         synchronized (this.wcsOngoingActivityChangeListener) {
         if (this.wcsOngoingActivityChangeListener.ongoingActivityApiListener.unregister(listener)) {
            // The last client detaches the shared listener from the manager.
            if (this.wcsOngoingActivityChangeListener.getApiListenerCount() == 0) {
               OngoingActivityManager manager = (OngoingActivityManager)this.ongoingActivityManager.get();
               WcsOngoingActivityChangeListener changeListener = this.wcsOngoingActivityChangeListener;
               // Returns 2 when the manager's listener collection did not hold the shared
               // listener, otherwise 0. The client is already unregistered either way.
               return !manager.listeners.remove(changeListener) ? 2 : 0;
            }

            return 0;
         } else {
            LogUtil.logW("OngoingActivityApi", "Failed to unregister ongoingActivityApiListener");
            // Result 3 means unregister returned false, as for a listener that was never
            // subscribed, and the manager is left untouched.
            return 3;
         }
         }
      }, WcsCounter.ONGOING_ACTIVITY_API_UNREGISTER_CHANGE_LISTENER, "OngoingActivityApi", "unregisterChangeListener");
   }
}
