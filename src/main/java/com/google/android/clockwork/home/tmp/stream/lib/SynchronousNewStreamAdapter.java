/*
 * Lets a thread wait until a given stream database revision has been observed.
 * onStreamDatabaseEvent raises mostRecentObservedRevision and either completes a future a caller
 * is already waiting on or keeps the event for a later caller. blockForEvent either completes a
 * future at once from a stored event or registers a future for the revision, then waits after
 * leaving the lock. The class reads and writes both maps and the counter only while holding
 * localDataLock.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseEventImpl;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Transforms the asynchronous {@link StreamDatabaseListener} API to a synchronous API.
 * This class implements {@link StreamDatabaseListener} to subscribe to events emitted from the
 * stream database. Callers can use {@link #blockForEvent(long)} to wait until the event with
 * a given revision number has been observed.
 */
public final class SynchronousNewStreamAdapter implements StreamDatabaseListener {

   private static final String TAG = "NewStreamAdapter";
   public final Object localDataLock = new Object();
   /** Observed events that no caller has waited for yet [GUARDED BY localDataLock] */
   private final SimpleArrayMap<Long, StreamDatabaseEvent> observedChanges = new SimpleArrayMap<>();
   /** The outstanding revision futures we need to complete [GUARDED BY localDataLock] */
   private final SimpleArrayMap<Long, SynchronousNewStreamAdapter$PublishFuture> revisionFutures = new SimpleArrayMap<>();
   /** The most recent revision we've observed changes to through `onStreamDatabaseEvent`. */
   public long mostRecentObservedRevision;

   public SynchronousNewStreamAdapter() {
   }

   public final void blockForEvent(long revision) {
      Future future;

      synchronized (localDataLock) {
         // The revision has already been seen, so no wait is needed: the stored event is removed
         // and published into a new future. An EmptyStreamDatabaseEvent is published instead when
         // none is stored, for example because an earlier caller already took it or that exact
         // revision never arrived.
         if (mostRecentObservedRevision >= revision) {
            SynchronousNewStreamAdapter$PublishFuture futureFutureCallback
                  = new SynchronousNewStreamAdapter$PublishFuture();
            future = futureFutureCallback;

            Object localDataLockClone = localDataLock;
            // Java monitors are reentrant, so this nested block on the lock already held adds no
            // waiting.
            synchronized (localDataLockClone) {
               StreamDatabaseEvent streamDatabaseEventImpl = null;
               if (observedChanges.containsKey(revision)) {
                  streamDatabaseEventImpl = observedChanges.remove(revision);
               }
               if (streamDatabaseEventImpl != null) {
                  futureFutureCallback.publish(streamDatabaseEventImpl);
               } else {
                  futureFutureCallback.publish(new EmptyStreamDatabaseEvent());
               }
            }
         } else {
            // Callers waiting on the same future revision share one future, so one event releases
            // all of them.
            if (!revisionFutures.containsKey(revision)) {
               revisionFutures.put(revision, new SynchronousNewStreamAdapter$PublishFuture());
            }

            future = revisionFutures.get(revision);
         }
      }

      // Waiting happens after the lock is released, so onStreamDatabaseEvent can still take the
      // lock and publish.
      blockForFuture(future);
   }

   public final long getMostRecentRevision() {
      long mostRecentRevisionClone;
      Object localDataLockClone = localDataLock;
      synchronized (localDataLockClone) {
         mostRecentRevisionClone = mostRecentObservedRevision;
      }
      return mostRecentRevisionClone;
   }

   /**
    * Waits without a timeout; on failure it logs, polls the future once, returning its current
    * result or null, and restores the thread's interrupt flag if the wait was interrupted.
    */
   static Object blockForFuture(Future future) {
      try {
         return future.get();
      } catch (Exception e) {
         Log.e(TAG, "Exception while waiting for Future result", e);
         try {
            return future.get(0L, TimeUnit.SECONDS);
         } catch (Exception e2) {
            Log.e(TAG, "Exception while polling the result of failed Future", e2);
            return null;
         } finally {
            if (e instanceof InterruptedException) {
               Thread.currentThread().interrupt();
            }
         }
      }
   }

   @Override
   public final void onStreamDatabaseEvent(StreamDatabaseEvent event) {
      SynchronousNewStreamAdapter$PublishFuture futureFutureCallback = null;
      try {
         // The cast supplies the revision; any other event type throws ClassCastException.
         StreamDatabaseEventImpl streamDatabaseEventImpl = (StreamDatabaseEventImpl) event;

         Object localDataLockClone = localDataLock;
         synchronized (localDataLockClone) {
            // Keeps the counter from moving backward, so event 5 arriving after 7 leaves it at 7.
            mostRecentObservedRevision = Math.max(mostRecentObservedRevision, streamDatabaseEventImpl.revision);
            // Example: with a caller waiting on 7, event 6 is stored in observedChanges, and event
            // 7 removes and completes the waiting future. Stored events stay until a blockForEvent
            // call for their revision takes them.
            if (!revisionFutures.containsKey(streamDatabaseEventImpl.revision)) {
               observedChanges.put(streamDatabaseEventImpl.revision, streamDatabaseEventImpl);
               return;
            }
            futureFutureCallback = revisionFutures.get(streamDatabaseEventImpl.revision);
            revisionFutures.remove(streamDatabaseEventImpl.revision);
         }
      } finally {
         // Publish outside the lock so waiting callers are released.
         if (futureFutureCallback != null) {
            LogUtil.logD(TAG, "Publishing revision #%d to adapter clients",
                  Long.valueOf(((StreamDatabaseEventImpl) event).revision));
            futureFutureCallback.publish(event);
         }
      }
   }
}
