/*
 * Ties one tile component to a sensor gateway. It keeps registered consumers keyed by dependency
 * bundle, caches per-data-type permission answers for the component's package, and forwards
 * enable, disable and close to the gateway.
 */
package unnamed;

import androidx.collection.ArrayMap;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesSensorGateway;


import java.util.Map;
import com.google.common.collect.ImmutableMap;

/** Manager for a {@link ProtoTilesSensorGateway}. */
public final class SensorGatewayManager implements SensorListener {
    /**
     * Only data types 0 and 1 have a permission; any other type makes the permission check throw.
     */
    public static final ImmutableMap PERMISSIONS_BY_TYPE = ImmutableMap.of(0, "android.permission.BODY_SENSORS", 1, "android.permission.ACTIVITY_RECOGNITION");
    public final ComponentName componentName;
    public final Context context;
    public final ProtoTilesSensorGateway sensorGateway;
    public final Map sensorDataConsumers = new ArrayMap();
    public final Map permissionCache = new ArrayMap();

    public SensorGatewayManager(Context context, ComponentName componentName, ProtoTilesSensorGateway sensorGateway) {
        this.context = context;
        this.componentName = componentName;
        this.sensorGateway = sensorGateway;
    }

    /**
     * Removing a bundle with no consumer does nothing, so a repeated remove never unregisters
     * twice.
     */
    @Override
    public final void remove(DependencyBundle dependencyBundle) {
        SensorDataConsumer sensorDataConsumer = (SensorDataConsumer) this.sensorDataConsumers.remove(dependencyBundle);
        if (sensorDataConsumer != null) {
            this.sensorGateway.unregisterSensorGatewayConsumer(sensorDataConsumer);
        }
    }

    public final boolean isPermissionGranted(int dataType) {
        // The first call for a data type asks the package manager and stores the answer; later
        // calls return the stored value without asking again.
        return ((Boolean) this.permissionCache.computeIfAbsent(dataType, new PermissionCheckFunction(this, dataType))).booleanValue();
    }

    @Override
    public final void disable() {
        this.sensorGateway.disableUpdates();
    }

    public final void enable() {
        this.sensorGateway.enableUpdates();
    }

    @Override
    public final void close() {
        this.sensorGateway.close();
    }
}
