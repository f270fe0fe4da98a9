package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

/**
 * Handler callback whose behaviour is fixed by kind at construction. Kind 0 times an intercepted
 * event for a HomeUpdateNotifController. Kind 1 passes status messages to a StatusListener. Any
 * other kind manages ConnectionSupervisor clients. target must match kind or the cast fails.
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
               ApiAccessCounter startCounter = (ApiAccessCounter) controller.helper;
               long startWallTime = ((ElapsedTimes) startCounter.clock).getCreatedAt();
               long startElapsed = ((ElapsedTimes) startCounter.clock).getElapsedMillis();
               synchronized (startCounter.lock) {
                  EventTimingStats stats = (EventTimingStats) ((StatsMap) startCounter.statsByKey).get(key);
                  if (stats == null) {
                     stats = new EventTimingStats(key);
                     ((StatsMap) startCounter.statsByKey).put(key, stats);
                  }
                  // A second start before the matching end is reported and not counted, so
                  // startCount stays at most one ahead of endCount.
                  if (stats.startCount > stats.endCount) {
                     ApiAccessCounter.reportMismatch(stats.key, true, startWallTime);
                  } else {
                     Pair start = Pair.create(startWallTime, startElapsed);
                     if (++stats.startCount == 1) {
                        stats.firstStart = start;
                     } else {
                        // Idle time runs from the previous end to this start on the elapsed clock,
                        // the second value of each pair.
                        long idle = startElapsed - (Long) stats.lastEnd.second;
                        stats.idleDuration += idle;
                        stats.startDurationStats.add(idle);
                     }
                     stats.lastStart = start;
                  }
               }

               // The interceptor's answer becomes the return value. If accept throws, no end is
               // recorded, and the next start for this key is reported as a mismatch.
               accepted = ((MessageInterceptor) controller.context).accept(key, msg.obj);

               // Record the end of handling for this event.
               ApiAccessCounter endCounter = (ApiAccessCounter) controller.helper;
               long endWallTime = ((ElapsedTimes) endCounter.clock).getCreatedAt();
               long endElapsed = ((ElapsedTimes) endCounter.clock).getElapsedMillis();
               synchronized (endCounter.lock) {
                  EventTimingStats stats = (EventTimingStats) ((StatsMap) endCounter.statsByKey).get(key);
                  if (stats == null) {
                     ApiAccessCounter.reportMismatch(key, false, endWallTime);
                  } else if (stats.endCount != stats.startCount - 1) {
                     ApiAccessCounter.reportMismatch(stats.key, false, endWallTime);
                  } else {
                     Pair end = Pair.create(endWallTime, endElapsed);
                     if (++stats.endCount == 1) {
                        stats.firstEnd = end;
                     }
                     stats.lastEnd = end;
                     long active = endElapsed - (Long) stats.lastStart.second;
                     stats.activeDuration += active;
                     stats.endDurationStats.add(active);
                  }
               }
            }

            return accepted;
         case 1:
            // what 1 is delivered and consumed. what 2 is queued and returns false, so the
            // Handler's own handleMessage still runs.
            if (msg.what == 1) {
               StatusMessage statusMessage = (StatusMessage) msg.obj;
               ((StatusListener) this.target).onStatus(statusMessage);
               return true;
            } else if (msg.what == 2) {
               StatusMessage statusMessage = (StatusMessage) msg.obj;
               ((StatusListener) this.target).queue.enqueue(statusMessage);
               return false;
            } else {
               return false;
            }
         default:
            switch (msg.what) {
               case 0:
                  synchronized (((ConnectionSupervisor) this.target).clients) {
                     ServiceKey key = (ServiceKey) msg.obj;
                     ConnectionState connection = (ConnectionState) ((ConnectionSupervisor) this.target).clients.get(key);
                     if (connection != null && connection.isConnected()) {
                        // The pending what-1 message for this token is removed before unbinding.
                        if (connection.bound) {
                           connection.owner.handler.removeMessages(1, connection.token);
                           ServiceUnbinder.unbind(connection.owner.context, connection);
                           connection.bound = false;
                           connection.state = 2;
                        }

                        ((ConnectionSupervisor) this.target).clients.remove(key);
                     }

                     return true;
                  }
               case 1:
                  synchronized (((ConnectionSupervisor) this.target).clients) {
                     ServiceKey key = (ServiceKey) msg.obj;
                     ConnectionState connection = (ConnectionState) ((ConnectionSupervisor) this.target).clients.get(key);
                     // Acts only if the connection is still in state 3 when this message arrives.
                     if (connection != null && connection.state == 3) {
                        Log.e("GmsClientSupervisor",
                              StringFormatting.withPrefix(key, "Timeout waiting for ServiceConnection callback "),
                              new Exception());
                        // Falls back from the connection's component to the key's, then to the
                        // key's name with class "unknown".
                        ComponentName component = connection.component;
                        if (component == null) {
                           component = key.component;
                        }

                        if (component == null) {
                           String packageName = key.name;
                           WearUtils2.checkNotNull(packageName);
                           component = new ComponentName(packageName, "unknown");
                        }

                        connection.onServiceDisconnected(component);
                     }

                     return true;
                  }
               default:
                  return false;
            }
      }
   }

   public SwitchingMessageCallback(StatusListener listener, int k) {
      this.kind = k;
      this.target = listener;
   }

   public SwitchingMessageCallback(HomeUpdateNotifController helper, int k) {
      this.kind = k;
      this.target = helper;
   }

   public SwitchingMessageCallback(ConnectionSupervisor supervisor, int k) {
      this.kind = k;
      this.target = supervisor;
   }
}
