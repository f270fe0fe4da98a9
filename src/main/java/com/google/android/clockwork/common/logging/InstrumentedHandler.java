/*
 * Wraps an Android Handler so that each message is tagged by an enum constant and timed.
 * sendMessage encodes the constant's ordinal as the message's what. MessageCallbackForwarder hands
 * each dequeued message to onDequeuedMessage, which records an interval start in the shared
 * IntervalEventDumper, runs the client callback, then records the finish. The per-event statistics
 * are guarded by the dumper's lock, and dump reads them under that lock. blockHandling lets
 * another thread run an action on the handler thread while that thread is held at the front of its
 * queue.
 */
package com.google.android.clockwork.common.logging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InstrumentedHandler {
    /**
     * Indexed by Message.what, which sendMessage sets to the constant's ordinal.
     */
    private final Enum[] enumConstantsByOrdinal;
    private final IntervalEventDumper dumper;
    private final InstrumentedHandler$Callback clientCallback;
    /**
     * This field is public, so callers can post to it directly; messages with a negative what skip
     * the instrumentation.
     */
    public final Handler innerHandler;

    public InstrumentedHandler(Class messageTypeEnum, Looper looper, MonotoneClock clock, InstrumentedHandler$Callback callback) {
        this(messageTypeEnum, new LooperHandlerFactory(looper), clock, callback);
    }

    public InstrumentedHandler(Class messageTypeEnum, InstrumentedHandler$HandlerFactory factory, MonotoneClock clock, InstrumentedHandler$Callback clientCallback) {
        // messageTypeEnum must be an enum class; its constants, in ordinal order, turn message
        // codes back into constants.
        this.enumConstantsByOrdinal = (Enum[]) messageTypeEnum.getEnumConstants();
        this.dumper = new IntervalEventDumper(clock);
        this.clientCallback = clientCallback;
        this.innerHandler = factory.makeHandler(new MessageCallbackForwarder(this));
    }

    /**
     * msg must be a constant of the enum class given to the constructor. Otherwise its ordinal
     * maps to a different constant or falls past the array.
     */
    public final void sendMessage(Enum msg, Object obj) {
        Handler handler = this.innerHandler;
        handler.obtainMessage(msg.ordinal(), obj).sendToTarget();
    }

    public final void sendMessageDelayed$5166KOBMC4NMOOBECSNKARJLDKTKOQJ1EPGIUR31DPJIUJR2D9IM6T1R98KLC___0(Enum msg, long delayMs) {
        this.innerHandler.sendMessageDelayed(this.innerHandler.obtainMessage(msg.ordinal(), null), delayMs);
    }

    /**
     * Runs the action on the handler thread while that thread is blocked at the front of its queue.
     * Returns false if the handler thread did not pick up the blocking task within the timeout.
     */
    public final boolean blockHandling(Runnable action, long timeout, TimeUnit unit) throws InterruptedException {
        // On the handler's own thread the action runs directly, because posting and then waiting
        // would block the very thread that must run the task.
        if (this.innerHandler.getLooper().getThread() != Thread.currentThread()) {
            CountDownLatch startedBlockingSignal = new CountDownLatch(1);
            AtomicBoolean shouldRunCallback = new AtomicBoolean(true);
            CountDownLatch determinedBehaviorSignal = new CountDownLatch(1);
            CountDownLatch callbackCompleteSignal = new CountDownLatch(1);
            boolean success = true;
            try {
                // The task goes to the front of the queue, ahead of any waiting messages, and then
                // holds the handler thread until this caller decides.
                this.innerHandler.postAtFrontOfQueue(new BlockingTask(startedBlockingSignal, determinedBehaviorSignal, shouldRunCallback, action, callbackCompleteSignal));
                // This returns false if the handler thread is still busy with an earlier message
                // when the timeout expires.
                success = startedBlockingSignal.await(timeout, unit);
                shouldRunCallback.set(success);
                // This releases the task in either case; after a timeout, the task skips the
                // action when it eventually runs.
                determinedBehaviorSignal.countDown();
                if (success) {
                    try {
                        // This wait has no timeout, and the handler thread processes nothing else
                        // in the meantime; an interrupt is logged and true is still returned.
                        callbackCompleteSignal.await();
                    } catch (InterruptedException e) {
                        Log.w("InstrumentedHandler", "Interrupted while waiting for block callback", e);
                    }
                }
                return success;
            } finally {
                // Runs even if the timed wait throws InterruptedException, so a task that starts
                // later finds the decision already made, skips the action and does not wait
                // forever.
                shouldRunCallback.set(false);
                determinedBehaviorSignal.countDown();
            }
        } else {
            action.run();
            return true;
        }
    }

    /**
     * Dumps by running a DumpTask through blockHandling with a zero timeout in the given unit.
     */
    public final void dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(IndentingPrintWriter writer, TimeUnit timeout) {
        try {
            // A zero wait succeeds only if the task has already signalled its start. Otherwise the
            // handler's current stack is printed and the data is dumped without holding the
            // handler thread.
            if (!blockHandling(new DumpTask(this, writer), 0, timeout)) {
                writer.println("Timed out waiting for previous message to finish processing.");
                writer.println("Any remaining data may have changed while dumping!");
                writer.println("Handler stack trace:");
                writer.increaseIndent();
                for (StackTraceElement frame : this.innerHandler.getLooper().getThread().getStackTrace()) {
                    writer.println(frame.toString());
                }
                writer.decreaseIndent();
                dump(writer);
            }
        } catch (InterruptedException e) {
            Log.e("InstrumentedHandler", "Interrupted while waiting for dump", e);
        }
    }

    final void dump(IndentingPrintWriter writer) {
        // The whole listing is read under the dumper lock, so each log's counts and times agree
        // with each other.
        synchronized (this.dumper.lock) {
            long timeSinceBootMs = this.dumper.clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0.getTimeSinceBootMs();
            // The values are copied into a list so they can be sorted by recency without changing
            // the map.
            List<SingleEventLog> eventCopy = new ArrayList(this.dumper.eventLogs.size());
            for (int i = 0; i < this.dumper.eventLogs.size(); i++) {
                eventCopy.add((SingleEventLog) this.dumper.eventLogs.valueAt(i));
            }
            Collections.sort(eventCopy, new EventLogComparator());
            int numEvents = eventCopy.size();
            for (int evtIndex = 0; evtIndex < numEvents; evtIndex++) {
                SingleEventLog log = (SingleEventLog) eventCopy.get(evtIndex);
                Object obj = log.event;
                int i2 = log.finishes;
                writer.println(new StringBuilder((String.valueOf(obj).length() + 27)).append(obj).append(": ").append(i2).append(" full sessions").toString());
                writer.increaseIndent();
                // Starts exceed finishes while an interval is open, for example when this dump
                // interleaves with the client callback for that event.
                if (log.finishes < log.starts) {
                    writer.println(" *** CURRENTLY WAITING TO FINISH");
                }
                if (log.starts > 0) {
                    writer.print("First started: ");
                    SingleEventLog.printDeltaAndTimestamp(writer, timeSinceBootMs, log.firstStart);
                    writer.printf(" (%4.3fs after system start)\n", new Object[]{Float.valueOf(((float) ((Long) log.firstStart.second).longValue()) / 1000.0f)});
                }
                if (log.finishes > 0) {
                    writer.print("First finished: ");
                    SingleEventLog.printDeltaAndTimestamp(writer, timeSinceBootMs, log.firstFinish);
                    writer.print("\n");
                }
                if (log.starts > 1) {
                    writer.print("Last started: ");
                    SingleEventLog.printDeltaAndTimestamp(writer, timeSinceBootMs, log.lastStart);
                    writer.print("\n");
                }
                if (log.finishes > 1) {
                    writer.print("Last finished: ");
                    SingleEventLog.printDeltaAndTimestamp(writer, timeSinceBootMs, log.lastFinish);
                    writer.print("\n");
                }
                if (log.finishes > 0) {
                    // Integer millisecond division happens first: 3 finishes totalling 1000 ms
                    // give 333 ms, printed as 0.333s.
                    writer.printf("Average duration: %4.3fs\n", new Object[]{Float.valueOf(((float) (log.totalElapsedOnTime / ((long) log.finishes))) / 1000.0f)});
                }
                log.onHistogram.dump(writer);
                if (log.starts > 1) {
                    // Off time is summed only over the gaps between a finish and the next start,
                    // so there are starts minus one gaps, and the off histogram has data only once
                    // starts exceed one.
                    writer.printf("Average time between sessions: %4.3fs\n", new Object[]{Float.valueOf(((float) (log.elapsedTimeOffSinceFirstStop / ((long) (log.starts - 1)))) / 1000.0f)});
                    log.offHistogram.dump(writer);
                }
                writer.decreaseIndent();
            }
        }
        this.innerHandler.dump(writer, "");
    }

    /**
     * Called on the handler thread for every dequeued message. It records the interval start, runs
     * the client callback, records the finish and returns the callback's result.
     */
    final boolean onDequeuedMessage(Message msg) {
        // Negative codes are not instrumented.
        if (msg.what < 0) {
            return false;
        }
        Enum handlerEvent = this.enumConstantsByOrdinal[msg.what];
        IntervalEventDumper intervalEventDumper = this.dumper;
        long nowWallMillis = intervalEventDumper.clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0.getCurrentTimeMs();
        long nowSinceBootMillis = intervalEventDumper.clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0.getTimeSinceBootMs();
        synchronized (intervalEventDumper.lock) {
            SingleEventLog singleEventLog = (SingleEventLog) intervalEventDumper.eventLogs.get(handlerEvent);
            if (singleEventLog == null) {
                singleEventLog = new SingleEventLog(handlerEvent);
                intervalEventDumper.eventLogs.put(handlerEvent, singleEventLog);
            }
            // A start while the previous interval is still unfinished is imbalanced: it is
            // reported, and the count and times are left unchanged.
            if (singleEventLog.starts > singleEventLog.finishes) {
                IntervalEventDumper.onIntervalOutOfOrder(singleEventLog.event, true, nowWallMillis);
            } else {
                Pair<Long, Long> now = Pair.create(nowWallMillis, nowSinceBootMillis);
                singleEventLog.starts++;
                if (singleEventLog.starts == 1) {
                    singleEventLog.firstStart = now;
                } else {
                    // Off time is the gap since the last finish: finishing at 1250 ms and
                    // restarting at 1400 ms since boot gives 150 ms.
                    long offTime = nowSinceBootMillis - ((Long) singleEventLog.lastFinish.second).longValue();
                    singleEventLog.elapsedTimeOffSinceFirstStop += offTime;
                    singleEventLog.offHistogram.add(offTime);
                }
                singleEventLog.lastStart = now;
            }
        }
        // The client callback runs with the lock released, so dump is not held up by client code.
        boolean retVal = this.clientCallback.handleMessage(handlerEvent, msg.obj);
        IntervalEventDumper intervalEventDumper2 = this.dumper;
        long nowWallMillis2 = intervalEventDumper2.clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0.getCurrentTimeMs();
        long nowSinceBootMillis2 = intervalEventDumper2.clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0.getTimeSinceBootMs();
        synchronized (intervalEventDumper2.lock) {
            SingleEventLog singleEventLog2 = (SingleEventLog) intervalEventDumper2.eventLogs.get(handlerEvent);
            if (singleEventLog2 != null) {
                // A finish is counted only when exactly one start is outstanding, that is, when
                // finishes equals starts minus one.
                if (singleEventLog2.finishes != singleEventLog2.starts - 1) {
                    IntervalEventDumper.onIntervalOutOfOrder(singleEventLog2.event, false, nowWallMillis2);
                } else {
                    Pair<Long, Long> now2 = Pair.create(nowWallMillis2, nowSinceBootMillis2);
                    singleEventLog2.finishes++;
                    if (singleEventLog2.finishes == 1) {
                        singleEventLog2.firstFinish = now2;
                    }
                    singleEventLog2.lastFinish = now2;
                    // Example: starting at 1000 ms and finishing at 1250 ms since boot gives 250
                    // ms, which lands in the [128 - 256) bucket.
                    long onTime = nowSinceBootMillis2 - ((Long) singleEventLog2.lastStart.second).longValue();
                    singleEventLog2.totalElapsedOnTime += onTime;
                    singleEventLog2.onHistogram.add(onTime);
                }
            } else {
                // No log means no start was ever recorded for this event, so the finish is
                // imbalanced.
                IntervalEventDumper.onIntervalOutOfOrder(handlerEvent, false, nowWallMillis2);
            }
        }
        return retVal;
    }
}
