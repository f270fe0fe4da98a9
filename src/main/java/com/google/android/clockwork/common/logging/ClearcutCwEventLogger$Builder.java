/*
 * Holds the settings a ClearcutCwEventLogger is built from. Component and node type default to
 * unknown, buffer capacity to 100 and custom dimensions to off, and the clock comes from the given
 * Context. Endpoint and policy start null and must be set before building, because the logger's
 * constructor rejects null for both.
 */
package com.google.android.clockwork.common.logging;

import com.google.common.base.Suppliers;
import android.content.Context;

import com.google.android.clockwork.common.logging.policy.LoggingPolicy;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.common.base.Supplier;
import com.google.common.logging.Cw$CwEvent$CwComponent;
import com.google.common.logging.Cw$CwEvent$CwNodeType;

public final class ClearcutCwEventLogger$Builder
{
    public MonotoneClock clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0;
    public Cw$CwEvent$CwComponent component = Cw$CwEvent$CwComponent.CW_COMPONENT_UNKNOWN;
    public Supplier<Cw$CwEvent$CwNodeType> nodeTypeSupplier = Suppliers.ofInstance(
            Cw$CwEvent$CwNodeType.CW_NODE_UNKNOWN);
    /**
     * Read only when the policy is not ready at construction, to size the
     * BufferingLoggingEndpoint.
     */
    public Supplier<Integer> bufferCapacityProvider = Suppliers.ofInstance(
            100);
    public Supplier<Boolean> customDimensionsEnabled = Suppliers.ofInstance(
            false);
    public LoggingEndpoint endpoint;
    public LoggingPolicy policy;

    public ClearcutCwEventLogger$Builder(Context context)
    {
        this.clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0 =
                (MonotoneClock) DefaultClock.INSTANCE.get(context);
    }
}
