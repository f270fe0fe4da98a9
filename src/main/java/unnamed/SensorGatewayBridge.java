package unnamed;

import java.util.concurrent.Executor;

/** Connects a tile's health sensor registrations to the sensor gateway; readings are delivered on executor. */
public final class SensorGatewayBridge {
    public final Executor executor;

    public SensorGatewayBridge(Executor executor) {
        this.executor = executor;
    }
}
