/*
 * Receives sensor updates for one data type from a gateway and passes them to a receiver. Each
 * value is posted as a task to the executor of the bridge in the bundle's second slot, for the
 * receiver in its first slot. Pre-update notices are posted the same way, while invalidation is
 * handed to the bundle.
 */
package unnamed;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesSensorGateway;

import java.util.concurrent.Executor;

public final class SensorDataConsumer implements ProtoTilesSensorGateway.Consumer {
    private final DependencyBundle bundle;
    public final int dataType;

    @Override // com.google.android.clockwork.prototiles.renderer.ProtoTilesSensorGateway.Consumer
    public final void onData(double d) {
        DependencyBundle dep = this.bundle;
        ((Executor) ((SensorGatewayBridge) dep.second).executor).execute(new SensorValueTask((SensorDataReceiver) dep.first, d));
    }

    @Override // com.google.android.clockwork.prototiles.renderer.ProtoTilesSensorGateway.Consumer
    public final void onData(ProtoTilesSensorGateway.SensorData sensorData) {
        // Reduces the structured sample to its double value, so both overloads reach the receiver
        // in the same form.
        double valueAsDouble = sensorData.getValueAsDouble();
        DependencyBundle dep = this.bundle;
        ((Executor) ((SensorGatewayBridge) dep.second).executor).execute(new SensorValueTask((SensorDataReceiver) dep.first, valueAsDouble));
    }

    public SensorDataConsumer(int i, DependencyBundle bundle) {
        this.bundle = bundle;
        this.dataType = i;
    }

    @Override // com.google.android.clockwork.prototiles.renderer.ProtoTilesSensorGateway.Consumer
    public final int getRequestedDataType() {
        // Only 0 and 1 pass through; for example, 1 returns 1 while 5 returns -1.
        int i = this.dataType;
        if (i != 0) {
            return i != 1 ? -1 : 1;
        }
        return 0;
    }

    @Override // com.google.android.clockwork.prototiles.renderer.ProtoTilesSensorGateway.Consumer
    public final void onInvalidated() {
        this.bundle.runOnExecutor();
    }

    @Override // com.google.android.clockwork.prototiles.renderer.ProtoTilesSensorGateway.Consumer
    public final void onPreUpdate() {
        DependencyBundle dep = this.bundle;
        Object obj = dep.first;
        ((Executor) ((SensorGatewayBridge) dep.second).executor).execute(new ReceiverTask((SensorDataReceiver) obj, 4));
    }
}
