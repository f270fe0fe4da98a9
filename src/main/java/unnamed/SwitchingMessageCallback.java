package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import java.util.Map;

/**
 * Handler callback whose behaviour is fixed by kind at construction. Kind 0 times an intercepted
 * event for a HomeUpdateNotifController (its helper is the WatchFaceSupport that holds the lock,
 * the clock and the stats by key). target must match kind or the cast fails.
 */
public final class SwitchingMessageCallback implements Handler.Callback {
   private final int kind;
   public final Object target;

   @Override
   public final boolean handleMessage(Message msg) {
      boolean accepted = false;
      switch (this.kind) {
         case 0:
            // Negative what values are not handled. what indexes controller.config, so a value
            // past its end throws.
            if (msg.what >= 0) {
               HomeUpdateNotifController controller = (HomeUpdateNotifController) this.target;
               Enum key = ((Enum[]) controller.config)[msg.what];

               // Record the start of handling for this event.
               WatchFaceSupport startCounter = (WatchFaceSupport) controller.helper;
               long startWallTime = ((ElapsedTimes) startCounter.secondaryDependency).getCreatedAt();
               long startElapsed = ((ElapsedTimes) startCounter.secondaryDependency).getElapsedMillis();
               synchronized (startCounter.primaryDependency) {
                  EventTimingStats stats = (EventTimingStats) ((Map) startCounter.tertiaryDependency).get(key);
                  if (stats == null) {
                     stats = new EventTimingStats(key);
                     ((Map) startCounter.tertiaryDependency).put(key, stats);
                  }
                  // A second start before the matching end is reported and not counted, so
                  // startCount stays at most one ahead of endCount.
                  if (stats.startCount > stats.endCount) {
                     reportMismatch(stats.key, true, startWallTime);
                  } else {
                     Pair start = Pair.create(startWallTime, startElapsed);
                     if (++stats.startCount == 1) {
                        stats.firstStart = start;
                     } else {
                        // Idle time runs from the previous end to this start on the elapsed clock,
                        // the second value of each pair.
                        long idle = startElapsed - (Long) stats.lastEnd.second;
                        stats.idleDuration += idle;
                        stats.startDurationStats.record(idle);
                     }
                     stats.lastStart = start;
                  }
               }

               // The interceptor's answer becomes the return value. If accept throws, no end is
               // recorded, and the next start for this key is reported as a mismatch.
               accepted = ((MessageInterceptor) controller.context).accept(key, msg.obj);

               // Record the end of handling for this event.
               WatchFaceSupport endCounter = (WatchFaceSupport) controller.helper;
               long endWallTime = ((ElapsedTimes) endCounter.secondaryDependency).getCreatedAt();
               long endElapsed = ((ElapsedTimes) endCounter.secondaryDependency).getElapsedMillis();
               synchronized (endCounter.primaryDependency) {
                  EventTimingStats stats = (EventTimingStats) ((Map) endCounter.tertiaryDependency).get(key);
                  if (stats == null) {
                     reportMismatch(key, false, endWallTime);
                  } else if (stats.endCount != stats.startCount - 1) {
                     reportMismatch(stats.key, false, endWallTime);
                  } else {
                     Pair end = Pair.create(endWallTime, endElapsed);
                     if (++stats.endCount == 1) {
                        stats.firstEnd = end;
                     }
                     stats.lastEnd = end;
                     long active = endElapsed - (Long) stats.lastStart.second;
                     stats.activeDuration += active;
                     stats.endDurationStats.record(active);
                  }
               }
            }

            return accepted;
         default:
            return false;
      }
   }

   /**
    * A start while the previous start has no end, or an end without its start, is logged and not
    * counted.
    */
   private static void reportMismatch(Object key, boolean start, long wallTime) {
      Log.w("EventTiming", (start ? "Start" : "End") + " of " + key + " at " + wallTime
            + " does not match the previous " + (start ? "start" : "end"));
   }

   public SwitchingMessageCallback(HomeUpdateNotifController helper, int k) {
      this.kind = k;
      this.target = helper;
   }
}
