/*
 * Replays a fixed list of accelerometer samples to one listener on its own thread, then signals
 * end of trace. start spawns the thread and stop interrupts it. The thread records the last
 * delivered sample so that getDetectionTimeMs can report its timestamp. Samples delivered while no
 * listener is set are dropped, so set the listener before start.
 */
package com.android.clockwork.gestures.detector.test_util;

import static com.google.common.base.Preconditions.checkNotNull;

import com.android.clockwork.gestures.detector.gaze.SensorDataSource;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.List;

/**
 * Replays buffered accelerometer data to a listener on a background thread.
 */
public final class SensorDataBuffer implements SensorDataSource {
    private Thread mThread;
    List<TimedVec3> mSensorData;

    SensorDataSource.AccelerometerListener mAccelerometerListener;
    TimedVec3 mLastPoint;

    public SensorDataBuffer(List<TimedVec3> data) {
        checkNotNull(data);
        mSensorData = data;
    }

    @Override
    public void start() {
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                mLastPoint = null;
                for(TimedVec3 vec : mSensorData) {
                    // stop only sets the interrupt flag, which is checked before each sample.
                    // After breaking out of the loop, the done callback still fires.
                    if(Thread.currentThread().isInterrupted()) break;
                    notifyListener(vec);
                    // This is updated after delivery, so while a listener callback runs,
                    // mLastPoint still holds the previous sample.
                    mLastPoint = vec;
                }
                if(mAccelerometerListener != null) {
                    mAccelerometerListener.onAccelDataDone(SensorDataSource.END_OF_TRACE);
                }
            }
        });
        mThread.start();
    }

    final void notifyListener(TimedVec3 vec) {
        if(mAccelerometerListener != null) {
            mAccelerometerListener.onAccelerometerData(vec.t, vec.x, vec.y, vec.z);
        }
    }

    public long getDetectionTimeMs() {
        // Zero means no sample has been delivered since the last start.
        if(mLastPoint == null) return 0;
        return mLastPoint.t;
    }

    @Override
    public void setAccelerometerListener(SensorDataSource.AccelerometerListener listener) {
        mAccelerometerListener = listener;
    }

    @Override
    public void stop() {
        if(mThread != null) mThread.interrupt();
    }
}
