/*
 * Fans out ongoing-activity changes to each registered remote client through an Android
 * RemoteCallbackList, and reports how many clients are registered.
 */
package com.google.android.clockwork.wcs.service.ongoingactivity;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.api.ongoingactivity.OngoingActivityApiListener;
import com.google.common.collect.ImmutableList;

public final class WcsOngoingActivityChangeListener {
   public final RemoteCallbackList ongoingActivityApiListener = new RemoteCallbackList();

   public final void onOngoingActivityChange(ImmutableList items) {
      // RemoteCallbackList allows one broadcast at a time, so this lock keeps overlapping change
      // events from nesting beginBroadcast calls.
      synchronized (this.ongoingActivityApiListener) {
         int count = this.ongoingActivityApiListener.beginBroadcast();

         while (count > 0) {
            --count;

            // A client that throws RemoteException is logged and skipped, and the rest still
            // receive the items.
            try {
               ((OngoingActivityApiListener)this.ongoingActivityApiListener.getBroadcastItem(count)).onOngoingActivityChange(items);
            } catch (RemoteException e) {
               LogUtil.logE("OngoingListener", e, "Failed to notify ongoingActivity updates to client.");
            }
         }

         // Must follow beginBroadcast, or the next broadcast fails.
         this.ongoingActivityApiListener.finishBroadcast();
      }
   }

   final int getApiListenerCount() {
      return this.ongoingActivityApiListener.getRegisteredCallbackCount();
   }
}
