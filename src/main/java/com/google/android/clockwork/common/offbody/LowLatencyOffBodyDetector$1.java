/*
 * Turns each low-latency off-body sensor reading into a message for the detector's handler. It
 * posts the message while holding the detector's lock.
 */
package com.google.android.clockwork.common.offbody;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Message;
import android.os.SystemClock;

final class LowLatencyOffBodyDetector$1 implements SensorEventListener
{
    private final LowLatencyOffBodyDetector owner;
    
    LowLatencyOffBodyDetector$1(final LowLatencyOffBodyDetector owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int n) {
    }
    
    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        synchronized (this.owner.lock) {
            final float value = sensorEvent.values[0];
            // A value of 0 means the device is off body.
            final boolean offbody = value == 0.0f;
            // Both pending state messages are removed, so only the newest reading gets delivered.
            // A delayed off-body report is also cancelled if an on-body reading follows it.
            this.owner.handler.removeMessages(1);
            this.owner.handler.removeMessages(2);
            Message message;
            if (offbody) {
                message = this.owner.handler.obtainMessage(1);
            }
            else {
                message = this.owner.handler.obtainMessage(2);
            }
            final LowLatencyOffBodyDetector owner = this.owner;
            // The first off-body report is held back until 3 seconds after registration.
            if (owner.waitToReportOffBody && offbody) {
                owner.waitToReportOffBody = false;
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                // Only the first off-body report after registration is delayed. For example, with
                // registration at 10,000 ms and off-body seen at 11,200 ms, the delay is 10,000 +
                // 3000 − 11,200 = 1800 ms. Once 3 s have passed, the delay is clamped to 0.
                owner.handler.sendMessageDelayed(message, Math.max(owner.registeredElapsedTime + 3000L - elapsedRealtime, 0L));
                return;
            }
            owner.handler.sendMessage(message);
        }
    }
}
