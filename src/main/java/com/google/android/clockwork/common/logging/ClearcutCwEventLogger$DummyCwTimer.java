/*
 * No-op timer returned for policy-denied timer counters; stop records nothing.
 */
package com.google.android.clockwork.common.logging;

final class ClearcutCwEventLogger$DummyCwTimer
        implements CwTimer
{
    @Override // com.google.android.clockwork.common.logging.CwTimer
    public final void stop() {}
}
