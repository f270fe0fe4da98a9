// Stand-in for the Play services fitness API's SensorEventDispatcher: where a sensor service
// publishes the data points of a registered request.
package com.google.android.gms.fitness.service;

import android.os.RemoteException;

import com.google.android.gms.fitness.data.DataPoint;

public interface SensorEventDispatcher {
    void publish(DataPoint dataPoint) throws RemoteException;
}
