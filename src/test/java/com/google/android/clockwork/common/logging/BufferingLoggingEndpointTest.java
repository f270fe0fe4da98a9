package com.google.android.clockwork.common.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.CwClientEvents$ClientEvent$Type;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

/** The buffer's capacity rules: oldest events evicted first, capacity re-read on every call. */
public class BufferingLoggingEndpointTest {

    private static final MonotoneClock CLOCK = new MonotoneClock() {
        @Override public long getCurrentTimeMs() { return 0; }
        @Override public long getUptimeMs() { return 0; }
        @Override public long getElapsedRealtimeMs() { return 0; }
        @Override public long getTimeSinceBootMs() { return 0; }
    };

    @Test
    public void fullBufferEvictsOldestAndZeroCapacityDropsAll() {
        AtomicInteger capacity = new AtomicInteger(2);
        BufferingLoggingEndpoint endpoint = new BufferingLoggingEndpoint(capacity::get, CLOCK);
        CwClientEvents$ClientEvent$Type type = CwClientEvents$ClientEvent$Type.values()[0];
        Cw$CwEvent event = Cw$CwEvent.DEFAULT_INSTANCE;

        for (int i = 0; i < 3; i++) {
            endpoint.logEvent(event, type);
        }
        assertEquals(2, endpoint.logEventQueue.size());
        assertEquals(1, endpoint.logsDropped);
        assertEquals(3, endpoint.logsBuffered);

        // A shrunken capacity applies on the next call: the queue is cut down before the add.
        capacity.set(1);
        endpoint.logEvent(event, type);
        assertEquals(1, endpoint.logEventQueue.size());
        assertEquals(3, endpoint.logsDropped);
        assertSame(event, ((BufferingLoggingEndpoint$LogEventRecord) endpoint.logEventQueue.peek()).event);

        // Capacity zero drops the queued events and the new one; logAll then sets nothing.
        capacity.set(0);
        endpoint.logEvent(event, type);
        endpoint.logAllAsync();
        assertEquals(0, endpoint.logEventQueue.size());
        assertEquals(5, endpoint.logsDropped);
        assertEquals(false, endpoint.logAllCalled);
    }
}
