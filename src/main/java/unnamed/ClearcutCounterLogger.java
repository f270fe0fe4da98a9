/*
 * Holds a Clearcut Counters store and a read-write lock. flushCounters writes out all counters
 * while holding the read lock, so several flushes may run at the same time.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.clearcut.Counters;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

final class ClearcutCounterLogger implements ApiEventListener {
   public final Counters counterStore;
   public final ReadWriteLock lock = new ReentrantReadWriteLock();

   public final void flushCounters() {
      this.lock.readLock().lock();
      try {
         this.counterStore.logAll();
      } catch (SecurityException e) {
         Log.w("ClearcutLogging", "Logging all counters failed");
      } finally {
         this.lock.readLock().unlock();
      }
   }

   @Override
   public final void onItemEvent(ConsentTarget target, Envelope4 envelope, int value) {
      throw null;
   }

   @Override
   public final void onMessageEvent(ConsentTargetHandle handle, int value, int count, Envelope4 envelope) {
      throw null;
   }

   @Override
   public final void onTimingEvent(WearTimer timer, long value) {
      throw null;
   }

   public ClearcutCounterLogger(Counters counterStore) {
      this.counterStore = counterStore;
   }
}
