package com.google.android.clockwork.common.logging.clearcut;

import com.google.android.clockwork.common.logging.CwTimer;

// An empty implementation that does nothing.
final class ClearcutCwEventLogger$DummyCwTimer implements CwTimer {
    /**
     * Returned by newTimer for counters the policy drops. Stopping it records nothing.
     */
    @Override
    public void stop() {}
}
