/*
 * Wraps a snapshot transmitter built from the app's package name and shared singleton clock, id
 * and source objects. transmit sends a record through it only when the policy's evaluateDefault
 * returns 1. Any other value returns ImmediateFutures.EMPTY and sends nothing. When verbose
 * logging is on for the tag, the record is first logged, followed by a line naming the transport
 * host and the stats event. getConfig always returns the default config.
 */
package unnamed;

import com.google.common.base.Optional;

import android.content.Context;
import android.util.Log;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

public final class ClearcutEventTransmitter implements PrimesTransmitter {
   private final PrimesTransmitter delegate;
   private final LoggingPolicy flags;

   public ClearcutEventTransmitter(Context context, LoggingPolicy flags) {
      EventClock eventClock = EventClock.INSTANCE;
      EventIds eventIds = EventIds.INSTANCE;
      EventSource eventSource = EventSource.INSTANCE;
      // Optional.of(false) and a fresh metric snapshot transmitter are passed as shown, so each
      // instance builds its own delegate.
      ClearcutSnapshotTransmitter transmitter = new ClearcutSnapshotTransmitter(context, Optional.of(false), new ClearcutConfig(context.getPackageName(), eventClock, eventIds, eventSource), new ClearcutMetricSnapshotTransmitter());
      Preconditions.checkNotNull(flags);
      this.flags = flags;
      this.delegate = transmitter;
   }

   @Override
   public final ListenableFuture transmit(SessionRecord record) {
      ListenableFuture result;
      if (this.flags.evaluateDefault() == 1) {
         String packageName;
         String eventName;
         // Level 2 is verbose, matching the Log.v calls; when it is off, none of the describing
         // work below runs.
         if (Log.isLoggable("ClearcutTransmitter", 2)) {
            Log.v("ClearcutTransmitter", record.toString());
            Config2 transport;
            // A missing transport or counters message falls back to its default instance, so
            // reading host or bitField never sees null.
            if (record.transport == null) {
               transport = Config2.defaultInstance;
            } else {
               transport = record.transport;
            }

            packageName = transport.host;
            FlagRecord3 counters;
            if (record.counters == null) {
               counters = FlagRecord3.DEFAULT_INSTANCE;
            } else {
               counters = record.counters;
            }

            // Only describe the stats event when the record carries one
            if ((counters.bitField & 1) != 0) {
               if (record.counters == null) {
                  counters = FlagRecord3.DEFAULT_INSTANCE;
               } else {
                  counters = record.counters;
               }

               // The value b returns for count picks the name: 0 and 1 give UNKNOWN, 4 gives
               // PRIMES_FIRST_ACTIVITY_LAUNCHED, and anything outside 0 to 6 gives
               // PRIMES_CRASH_LOOP_MONITOR_RECOVERED.
               switch(AmbientLifecycleObserverKt.b(counters.count)) {
               case 0:
               case 1:
                  eventName = "UNKNOWN";
                  break;
               case 2:
                  eventName = "PRIMES_INITIALIZED";
                  break;
               case 3:
                  eventName = "PRIMES_CRASH_MONITORING_INITIALIZED";
                  break;
               case 4:
                  eventName = "PRIMES_FIRST_ACTIVITY_LAUNCHED";
                  break;
               case 5:
                  eventName = "PRIMES_CUSTOM_LAUNCHED";
                  break;
               case 6:
                  eventName = "PRIMES_CRASH_LOOP_MONITOR_INITIALIZED";
                  break;
               default:
                  eventName = "PRIMES_CRASH_LOOP_MONITOR_RECOVERED";
               }
            } else {
               eventName = "NO_STATS_EVENT";
            }

            Log.v("ClearcutTransmitter", String.format("Package '%s' with event %s", packageName, eventName));
         }

         // Forwarding happens whether or not anything was logged; the delegate's future is
         // returned as is.
         result = this.delegate.transmit(record);
      } else {
         result = ImmediateFutures.EMPTY;
      }

      return result;
   }

   @Override
   public final TransmitterConfig getConfig() {
      return TransmitterConfig.DEFAULT;
   }
}
