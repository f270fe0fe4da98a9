/*
 * Collects the settings a ClearcutCwEventLogger is built from. Public fields start with defaults
 * and callers may overwrite them, while the constructor takes the clock and a single-thread
 * background executor from the given context.
 */
package com.google.android.clockwork.common.logging.clearcut;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.LoggingEndpoint;
import com.google.android.clockwork.common.logging.MetaLogger;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.logging.Cw$CwEvent$CwComponent;
import com.google.common.logging.Cw$CwEvent$CwNodeType;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Builder pattern for creating instances of the ClearcutCwEventLogger.
 */
public final class ClearcutCwEventLogger$Builder {

    /**
     * Has no default, and the logger's constructor rejects null here, so it must be set before the
     * logger is built.
     */
    public LoggingEndpoint endpoint;

    /**
     * Also required. Whether it is ready when the logger is built decides if calls first go into a
     * buffer.
     */
    public LoggingPolicy policy;
    public Cw$CwEvent$CwComponent component = Cw$CwEvent$CwComponent.CW_COMPONENT_UNKNOWN;
    public Supplier<Cw$CwEvent$CwNodeType> nodeTypeSupplier =
    Suppliers.ofInstance(Cw$CwEvent$CwNodeType.CW_NODE_UNKNOWN);

    // Default capacity of 100 log entries.
    public Supplier<Integer> bufferCapacityProvider =
    Suppliers.ofInstance(100);

    /**
     * Read on each dimensioned counter increment. While it is false, the dimensions are dropped
     * and the plain counter is incremented instead.
     */
    public Supplier<Boolean> customDimensionsEnabled = Suppliers.ofInstance(false);
    public MetaLogger metaLogger = new ClearcutCwEventLogger$NoopMetaLogger();

    /**
     * Shared by the logger and its buffering endpoint for both elapsed and wall time.
     */
    public final MonotoneClock clock;

    public final ListeningExecutorService executor;

    public ClearcutCwEventLogger$Builder(Context context) {
      this.clock = (MonotoneClock) DefaultClock.INSTANCE.get(context);

      // All logging work the logger schedules runs on this executor.
      this.executor =
              ((IExecutors) Executors.INSTANCE.get(context))
                      .newSingleThreadBackgroundExecutor(
                              "CwEventLogger");
    }
}
