/*
 * Holds the constructor arguments for CwEventLogger, with defaults: unknown component and node, a
 * sample rate of 100, enabled false, and no-op counter sinks. The clock and a serial executor
 * named "CwEventLogger" come from the context; endpoint and loggingPolicy have no default, and
 * CwEventLogger rejects them while they are null.
 */
package unnamed;

import com.google.android.clockwork.common.time.DefaultClock;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class CwEventLoggerParams {
    public BufferingEndpointControl endpoint;
    public final ListeningExecutorService executor;
    public final ElapsedTimes clock;
    public LoggingPolicy loggingPolicy;
    public ComponentType componentId = ComponentType.CW_COMPONENT_UNKNOWN;
    public Provider nodeId = InstanceFactory.create(CwNodeType.CW_NODE_UNKNOWN);
    public Provider sampleRate = InstanceFactory.create(100);
    public Provider enabled = InstanceFactory.create(false);
    public DualSource counterSinkProvider = new DefaultCounterSinkProvider();

    public CwEventLoggerParams(Context context) {
        this.clock = (ElapsedTimes) DefaultClock.INSTANCE.get(context);
        this.executor = ((ExecutorManager) ExecutorManager.flags.get(context)).createSerialExecutor("CwEventLogger");
    }
}
