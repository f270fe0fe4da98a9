/*
 * Wraps a ClockworkCounter as a ClearcutCounter through an anonymous adapter. The adapter keeps a
 * reference to the counter and forwards each call to it, so the name and source are read when
 * asked for, not when the adapter is made.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.android.clockwork.common.logging.defs.ClearcutCounter$Source;
import com.google.android.clockwork.tools.telemetry.counters.clients.ClockworkCounter;

public final class WcsLogger$_CC {
    public static ClearcutCounter convertClockworkToClearcutCounter(final ClockworkCounter clockworkCounter) {
        return new ClearcutCounter() {
            @Override // com.google.android.clockwork.common.logging.defs.ClearcutCounter
            public final String getQualifiedName() {
                return clockworkCounter.getQualifiedName();
            }

            @Override // com.google.android.clockwork.common.logging.defs.ClearcutCounter
            public final ClearcutCounter$Source getSource() {
                // Maps the source by enum constant name, so valueOf throws
                // IllegalArgumentException if ClearcutCounter$Source has no constant with the same
                // name.
                return ClearcutCounter$Source.valueOf(clockworkCounter.getSource().name());
            }
        };
    }
}
