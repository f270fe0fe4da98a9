/*
 * Collects logging events in two places: a bounded first-in-first-out queue of BufferedLogEvent
 * entries filled by enqueue, and a PairedEventStore filled by the item, message and timing
 * callbacks. Each method reads the capacity from the injected provider at call time, so a change
 * in the provided value takes effect on the next call. When the capacity is zero, the callbacks
 * store nothing and enqueue discards everything. The queued and dropped counters and the creation
 * time feed dumpState. Session start and end only set pendingFlush, and only while capacity is
 * positive.
 */
package unnamed;

import com.google.common.base.Preconditions;
import javax.inject.Provider;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.locks.Lock;

public final class BufferingLoggingEndpoint implements BufferingEndpointControl, StateDumpable {
   /**
    * Holds at most getCapacity() entries. When it is full, the oldest entry leaves first.
    */
   public final Queue buffer = new ArrayDeque();
   public final PairedEventStore dualBuffer = new PairedEventStore();
   /**
    * Counts every enqueue call, including entries that are discarded at once.
    */
   public int eventCount;
   private final Provider capacityProvider;
   public final ElapsedTimes clock;
   public final long creationTime;
   /**
    * Counts entries evicted from the queue, plus those discarded outright when capacity is zero.
    */
   public int droppedCount;
   public boolean pendingFlush;

   public BufferingLoggingEndpoint(Provider capacityProvider, ElapsedTimes clock) {
      Preconditions.checkNotNull(capacityProvider);
      this.capacityProvider = capacityProvider;
      this.clock = clock;
      this.creationTime = clock.getUpdatedAt();
   }

   /**
    * Null and negative provider values both become 0. For example, -5 gives 0 and 8 gives 8. A
    * provider value that is not an Integer makes the cast throw ClassCastException.
    */
   public final int getCapacity() {
      Integer capacity = (Integer)this.capacityProvider.get();
      if (capacity != null) {
         int value = capacity;
         if (value >= 0) {
            return value;
         }
      }

      return 0;
   }

   @Override
   public final void onItemEvent(ConsentTarget target, Envelope4 envelope, int value) {
      boolean buffering;
      if (this.getCapacity() > 0) {
         buffering = true;
      } else {
         buffering = false;
      }

      if (buffering) {
         PairedEventStore store = this.dualBuffer;
         // Only the read lock of the store's lock is taken, so several callbacks may add at once.
         // The finally block releases it even if the add throws.
         Lock lock = store.lock.readLock();
         lock.lock();
         try {
            PairedEventStore.addPair(store.primary, target, envelope, value);
         } finally {
            lock.unlock();
         }
      }
   }

   @Override
   public final void onMessageEvent(ConsentTargetHandle handle, int value, int count, Envelope4 envelope) {
      boolean buffering;
      if (this.getCapacity() > 0) {
         buffering = true;
      } else {
         buffering = false;
      }

      if (buffering) {
         PairedEventStore store = this.dualBuffer;
         Lock lock = store.lock.readLock();
         lock.lock();
         try {
            ScopedSlotKey slotKey = new ScopedSlotKey(handle, value, envelope);
            store.secondary.add(slotKey, count);
         } finally {
            lock.unlock();
         }
      }
   }

   @Override
   public final void onTimingEvent(WearTimer timer, long value) {
      boolean buffering;
      if (this.getCapacity() > 0) {
         buffering = true;
      } else {
         buffering = false;
      }

      if (buffering) {
         PairedEventStore store = this.dualBuffer;
         Lock lock = store.lock.readLock();
         lock.lock();
         try {
            // The stored value is the delay computed by the timer's policy from value, not value
            // itself, and each call counts once.
            PairedEventStore.addPair(store.tertiary, timer, timer.policy.computeDelay(value), 1);
         } finally {
            lock.unlock();
         }
      }
   }

   @Override
   public final void dumpState(IndentingPrinter printer, boolean verbose) {
      printer.write("BufferingLoggingEndpoint\n");
      printer.increaseIndent();

      try {
         printer.printf("Capacity: %s\n", this.getCapacity());
         printer.printf("Buffer size: %s\n", this.buffer.size());
         printer.printf("Events queued: %s\n", this.eventCount);
         printer.printf("Events dropped: %s\n", this.droppedCount);
         printer.printf("Time since creation: %s ms\n", this.clock.getUpdatedAt() - this.creationTime);
      } finally {
         // Decreasing the indent in finally keeps the printer's indentation balanced even if a
         // line fails to print.
         printer.decreaseIndent();
      }

   }

   @Override
   public final void enqueue(CwSettings entry, int flags) {
      // The counter is incremented before the capacity check, so dropped entries are counted here
      // too.
      ++this.eventCount;
      int capacity = this.getCapacity();
      Queue buffer = this.buffer;
      // getCapacity never returns a negative, so this branch means capacity is positive. The loop
      // runs until there is room for one more entry, so a shrunken capacity evicts several at
      // once. For example, capacity 2 with 5 queued removes 4 and leaves 2 after the add.
      if (capacity != 0) {
         // Drop the oldest entries to make room.
         while (buffer.size() >= capacity) {
            ++this.droppedCount;
            buffer.remove();
         }

         BufferedLogEvent item = new BufferedLogEvent(entry, flags);
         buffer.add(item);
      } else {
         // With capacity 0, the queued entries and the new one all count as dropped. For example,
         // 3 queued adds 4 to droppedCount.
         this.droppedCount += buffer.size() + 1;
         buffer.clear();
      }
   }

   @Override
   public final void onSessionStart() {
      boolean buffering;
      if (this.getCapacity() > 0) {
         buffering = true;
      } else {
         buffering = false;
      }

      if (buffering) {
         // Session start and end set the same flag. With capacity 0, the flag is left as it was.
         this.pendingFlush = true;
      }
   }

   @Override
   public final void onSessionEnd() {
      boolean buffering;
      if (this.getCapacity() > 0) {
         buffering = true;
      } else {
         buffering = false;
      }

      if (buffering) {
         this.pendingFlush = true;
      }
   }
}
