package com.android.clockwork.gestures.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/**
 * The wrist-gesture job: accelerometer events reach the detector that WristGestures builds, and
 * its listener gets the gesture the models decide on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WristGesturesTest {

    /** The watch held to be looked at: gravity mostly on y and z (m/s^2). */
    private static final float[] REST = {0.33f, 6.69f, 6.89f};

    private Application mContext;
    private ShadowSensorManager mSensors;
    private Sensor mAccelerometer;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        SensorManager sensorManager =
                (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        mSensors = shadowOf(sensorManager);
        mAccelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ReflectionHelpers.setField(mAccelerometer, "mStringType", Sensor.STRING_TYPE_ACCELEROMETER);
        mSensors.addSensor(mAccelerometer);
    }

    @Test
    public void outFlipReachesTheListener() throws Exception {
        int rate = WristGestures.getDefaultSamplingRateForDevice(mContext);
        assertEquals(50, rate);
        WristGestureDetector detector = WristGestures.getDefaultWristGestureDetector(mContext);
        final List<GestureEvent> events = new ArrayList<>();
        detector.setGestureDetectorListener(new WristGestureDetectorListener() {
            @Override
            public void onGesture(GestureEvent event) {
                events.add(event);
            }
        });
        detector.start();
        // The detector registers for the accelerometer on its own thread.
        for (int i = 0; i < 500 && mSensors.getListeners().isEmpty(); i++) {
            Thread.sleep(5);
        }
        assertTrue("no accelerometer listener", !mSensors.getListeners().isEmpty());

        // One second at rest, a half-second turn of the wrist about the forearm (the face turns
        // away and back), then rest again.
        long stepMs = 1000 / rate;
        double restBefore = 1.0, turn = 0.5, restAfter = 1.5;
        for (int i = 0; i * stepMs < (restBefore + turn + restAfter) * 1000; i++) {
            double t = i * stepMs / 1000.0;
            float x = REST[0], y = REST[1], z = REST[2];
            double u = (t - restBefore) / turn;
            if (u >= 0 && u <= 1) {
                double angle = -1.2 * Math.sin(Math.PI * u);
                float ny = (float) (y * Math.cos(angle) - z * Math.sin(angle));
                float nz = (float) (y * Math.sin(angle) + z * Math.cos(angle));
                y = ny;
                z = nz;
            }
            // A small deterministic wobble, like sensor noise.
            x += (float) (0.05 * Math.sin(i * 1.7));
            y += (float) (0.05 * Math.sin(i * 2.3));
            z += (float) (0.05 * Math.sin(i * 3.1));
            sendAccel(1_000_000_000L + i * stepMs * 1_000_000L, x, y, z);
            ShadowSystemClock.advanceBy(Duration.ofMillis(stepMs));
            Thread.sleep(2);
        }

        // Classification runs on the detector's threads; the listener is called on the main looper.
        for (int i = 0; i < 400 && !hasGesture(events, WristGestures.GESTURE_OUT_FLIP); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        detector.stop();

        GestureEvent flip = null;
        for (GestureEvent event : events) {
            if (WristGestures.GESTURE_OUT_FLIP.equals(event.gesture)) {
                flip = event;
            }
        }
        assertTrue("no out flip among " + events, flip != null);
        assertTrue(flip.confidence > 0.5f);
        // The stroke ends once the watch is back at rest, after the turn.
        assertTrue(flip.strokeEndSensorTimeMs > 1000L + (long) ((restBefore + turn) * 1000));
    }

    private static boolean hasGesture(List<GestureEvent> events, String gesture) {
        for (GestureEvent event : events) {
            if (gesture.equals(event.gesture)) {
                return true;
            }
        }
        return false;
    }

    private void sendAccel(long timestampNs, float x, float y, float z) {
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(mAccelerometer)
                .setTimestamp(timestampNs)
                .setValues(new float[] {x, y, z})
                .build();
        mSensors.sendSensorEventToListeners(event);
    }
}
