// Stand-in for the Play services fitness API's entry point. Fitness is not set up on these
// machines; the HISTORY_API client stands in for its step history with the platform's step
// counter sensor (steps since boot): while connected it listens to the sensor, and today's total
// is the count gone up since the first reading this process had today (a lower reading, after a
// reboot, starts the count again). Without a step counter the client does not connect.
package com.google.android.gms.fitness;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Fitness {
    /** The fitness history client: the platform's step counter while connected. */
    static final class StepCounterClient implements Api.Client, SensorEventListener {
        /** The day (days since the epoch) of the baseline, and the counter's first reading that day. */
        private static long baselineDay = -1;
        private static float baseline;

        private final SensorManager sensorManager;
        private CountDownLatch firstReading = new CountDownLatch(1);
        private volatile int dailySteps;
        private boolean connected;

        StepCounterClient(Context context) {
            this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        @Override
        public void connect() {
            Sensor stepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            firstReading = new CountDownLatch(1);
            connected = stepCounter != null
                    && sensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_NORMAL);
        }

        @Override
        public void disconnect() {
            sensorManager.unregisterListener(this);
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            synchronized (StepCounterClient.class) {
                long today = LocalDate.now().toEpochDay();
                if (today != baselineDay || event.values[0] < baseline) {
                    baselineDay = today;
                    baseline = event.values[0];
                }
                dailySteps = (int) (event.values[0] - baseline);
            }
            firstReading.countDown();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}

        /** Today's steps once the counter has given its reading since connecting; -1 when none comes in 10 s. */
        int awaitDailySteps() throws InterruptedException {
            return firstReading.await(10, TimeUnit.SECONDS) ? dailySteps : -1;
        }
    }

    private static final Api.ClientKey<StepCounterClient> HISTORY_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = new Api<>("Fitness.HISTORY_API",
            new Api.AbstractClientBuilder<StepCounterClient, Api.ApiOptions.NoOptions>() {
                @Override
                public StepCounterClient buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new StepCounterClient(context);
                }
            }, HISTORY_KEY);

    private Fitness() {}
}
