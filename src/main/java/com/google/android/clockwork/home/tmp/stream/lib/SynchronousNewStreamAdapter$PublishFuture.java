/*
 * Completed once by publish; the untimed get waits on a one-count latch, while the timed get and
 * isDone only read the fields.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Future to provide lightweight blocking for synchronous calls through await.
 */
class SynchronousNewStreamAdapter$PublishFuture extends AbstractFuture {
   private final CountDownLatch latch = new CountDownLatch(1);
   private Object result;
   private boolean finished;

   public SynchronousNewStreamAdapter$PublishFuture() {
   }

   @Override
   public boolean cancel(boolean b)
   {
      return false;
   }

   @Override
   public final Object get() throws InterruptedException
   {
      this.latch.await();
      return this.result;
   }

   @Override
   public final Object get(long j, TimeUnit unit)
   {
      // Returns null before publish, since the timeout is never waited on; blockForFuture relies
      // on this to poll after a failed get.
      return this.result;
   }

   @Override
   public boolean isCancelled()
   {
      return false;
   }

   @Override
   public final boolean isDone()
   {
      return this.finished;
   }

   public final void publish(Object obj)
   {
      // Result and flag are set before countDown, so a thread released from await sees the result;
      // a second publish overwrites it while the latch stays open.
      this.result = obj;
      this.finished = true;
      this.latch.countDown();
   }
}
