package com.android.clockwork.gestures.detector.gaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The software gaze state the factory builds: the caller's terminateOnGaze choice decides whether
 * a long enough gaze ends the estimate or the estimate waits for the end of the data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GazeStateFactoryTest {

    @Test
    public void withoutTerminateOnGazeTheEstimateWaitsForTheEndOfTheData() throws Exception {
        ManualSource source = new ManualSource();
        GazeState state = GazeStateFactory.createSmartIlluminateGazeStateForSensorDataSource(
                RuntimeEnvironment.getApplication(), source, false);
        AtomicBoolean result = new AtomicBoolean();
        Thread estimator = new Thread(() -> {
            try {
                result.set(state.estimate());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        estimator.start();
        while (estimator.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }

        // Flat on the table, then raised toward the face and held there for 300 ms.
        source.listener.onAccelerometerData(0, 0f, 0f, 9.8f);
        source.listener.onAccelerometerData(300, 0f, 0f, 9.8f);
        for (long t = 400; t <= 700; t += 100) {
            source.listener.onAccelerometerData(t, 0f, 6.9f, 6.9f);
        }
        estimator.join(500);
        assertTrue("the gaze ended the estimate", estimator.isAlive());

        source.listener.onAccelDataDone(SensorDataSource.END_OF_TRACE);
        estimator.join(5000);
        assertEquals(Thread.State.TERMINATED, estimator.getState());
        assertTrue(result.get());
    }

    /** Delivers only the samples the test hands to its listener. */
    private static final class ManualSource implements SensorDataSource {
        AccelerometerListener listener;

        @Override
        public void stop() {}

        @Override
        public void start() {}

        @Override
        public void setAccelerometerListener(AccelerometerListener accelerometerListener) {
            listener = accelerometerListener;
        }
    }
}
