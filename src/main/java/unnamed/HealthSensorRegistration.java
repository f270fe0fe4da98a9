/*
 * Connects a value callback to a health sensor gateway for a platform int32 source. The
 * constructor maps the source type through AmbientLifecycleObserverKt.j, treating 0 as 1, and
 * keeps the ApiKey only for types 3 and 4; for any other type the registration does nothing but
 * stop the callback. complete signals onStart. deliver registers a SensorDataConsumer keyed by a
 * DependencyBundle after checking for a duplicate and for permission. cancel looks the bundle up
 * by callback and unregisters it. The key's first element serves as the gateway manager and
 * listener, and its second as a callback-to-bundle map.
 */
package unnamed;

import android.util.Log;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import java.util.Map;

final class HealthSensorRegistration implements DynamicSource {
    private final ApiKey apiKey;

    private final ValueCallback callback;

    private final int sensorType;

    public HealthSensorRegistration(PlatformInt32Source semantics, ApiKey sensorWrapper, ValueCallback callback) {
        final int j = AmbientLifecycleObserverKt.j(semantics.sourceType);

        // A result of 0 becomes 1, which falls to the default branch below and disables the
        // source.
        this.sensorType = j == 0 ? 1 : j;

        switch (sensorType) {
            case 3:
            case 4:
                // Only these two types keep the key; every later method checks the key for null.
                apiKey = sensorWrapper;
                break;
            default:
                apiKey = null;
                Log.w("PlatformInt32SourceNode", "Unknown PlatformInt32SourceType");
                break;
        }

        this.callback = callback;
    }

    @Override
    public final void deliver() {
        // Without a key the source can produce no data, so the callback is stopped at once.
        if (this.apiKey == null) {
            this.callback.onStop();
            return;
        }

        try {
            final int sensorType = ApiKey.toHealthDataType(this.sensorType);

            final ValueCallback callback = this.callback;

            final DependencyBundle dependencyBundle =
                    new DependencyBundle(apiKey, callback);

            ((Map) apiKey.second).put(callback, dependencyBundle);

            // The map entry was written before this check, so it stays in place even when the
            // method returns here.
            if (((SensorGatewayManager) apiKey.first)
                    .consumers.get(dependencyBundle)
                    != null) {
                LogUtil.warn(
                        "ProtoLayoutSensorGatewayBridge", "Consumer is already registered");
                return;
            }

            // A missing permission throws SecurityException, which the catch below turns into a
            // warning and onStop.
            if (!((SensorGatewayManager) apiKey.first)
                    .hasPermission(sensorType)) {
                throw new SecurityException(
                        "Health data type "
                                + sensorType
                                + " requested by "
                                + ((SensorGatewayManager) apiKey.first).packageName
                                + ", but package does not have permission");
            }

            // The consumer is stored under the bundle before it is handed to the gateway, so the
            // duplicate check above finds it on a later deliver.
            final SensorDataConsumer sensorDataConsumer =
                    new SensorDataConsumer(sensorType, dependencyBundle);
            ((SensorGatewayManager) apiKey.first)
                    .consumers.put(dependencyBundle, sensorDataConsumer);
            ((SensorGatewayManager) apiKey.first)
                    .gateway.registerSensorGatewayConsumer(sensorDataConsumer);
        } catch (SecurityException e) {
            Log.w("PlatformInt32SourceNode", e.getMessage(), e);

            // After a failed registration the callback is stopped, just as in the no-key case.
            callback.onStop();
        }
    }

    @Override
    public final void cancel() {
        if (apiKey == null) {
            return;
        }

        final int sensorType1 = this.sensorType;
        final ValueCallback callback = this.callback;
        final int sensorType = ApiKey.toHealthDataType(sensorType1);
        final DependencyBundle dependencyBundle =
                (DependencyBundle) ((Map) apiKey.second).get(callback);

        // Nothing is unregistered when deliver never stored a bundle for this callback.
        if (dependencyBundle != null) {
            ((SensorListener) apiKey.first).unregister(dependencyBundle);
        }
    }

    @Override
    public final void complete() {
        // complete sends onStart only when a key exists; without one, deliver has already sent
        // onStop instead.
        if (apiKey == null) {
            return;
        }

        this.callback.onStart();
    }
}
