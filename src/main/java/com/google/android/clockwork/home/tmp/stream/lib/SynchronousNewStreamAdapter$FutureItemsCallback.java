/*
 * A PublishFuture variant that, like its parent, can't be cancelled: cancel and isCancelled both
 * return false.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

public final class SynchronousNewStreamAdapter$FutureItemsCallback extends SynchronousNewStreamAdapter$PublishFuture {
   @Override
   public final boolean cancel(boolean b) {
      return false;
   }

   @Override
   public final boolean isCancelled() {
      return false;
   }
}
