package com.google.android.clockwork.prototiles.renderer;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

/** Sensor readings a tile can show. */
public interface ProtoTilesSensorGateway extends VersionedApi {
  void registerSensorGatewayConsumer(Consumer consumer);

  void unregisterSensorGatewayConsumer(Consumer consumer);

  void enableUpdates();

  void disableUpdates();

  void close();

  /** One reading. */
  interface SensorData extends VersionedApi {
    double getValueAsDouble();
  }

  /** Receives the readings of one data type. */
  interface Consumer extends VersionedApi {
    int getRequestedDataType();

    void onData(double value);

    void onData(SensorData sensorData);

    void onInvalidated();

    void onPreUpdate();
  }
}
