/*
 * Checks StepsProviderService through two interfaces: the old binder interface for the preview,
 * and the androidx onComplicationRequest callback for real requests. The request helper sends a
 * request and, when a sensor manager is given, waits for a sensor listener to register and sends
 * it one step-counter reading. It then waits up to ten seconds on a latch and returns the data
 * sent and the thread that sent it. Every request in the test goes to the same service instance,
 * so state kept by the service carries over from one request to the next.
 */
package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;
import androidx.wear.complications.ComplicationRequest;
import androidx.wear.complications.data.ComplicationType;
import com.google.android.wearable.app.R;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The steps complication previews as its title text, and a request is answered off the main
 * thread from the fitness history; without a step counter the history does not connect and the
 * answer is empty; with one, the answer is the steps the counter went up today.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class StepsProviderServiceTest {
  @Test
  public void previewIsTitleAndRequestsAreAnsweredFromTheStepCounter() throws Exception {
    StepsProviderService service = Robolectric.setupService(StepsProviderService.class);
    IComplicationProvider provider = ComplicationRecorder.bind(service);
    ComplicationData preview =
        provider.getComplicationPreviewData(ComplicationData.TYPE_SHORT_TEXT);
    assertEquals(ComplicationData.TYPE_SHORT_TEXT, preview.getType());
    assertEquals(
        service.getString(R.string.steps_title),
        preview.getShortText().getText(service, 0L).toString());

    // Passing null sensors means no step counter exists and no event is sent. The callback still
    // has to fire, with null data and on a thread other than the main one.
    Object[] answer = request(service, null, 0f);
    assertNull(answer[0]);
    assertNotSame(Looper.getMainLooper().getThread(), answer[1]);

    ShadowSensorManager sensors = shadowOf(service.getSystemService(SensorManager.class));
    sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
    // First reading 1000 gives "0" and the second reading 1234 gives "234" (1234 − 1000). The
    // service therefore keeps the first reading as the day's baseline across requests.
    assertEquals("0", stepsText(service, request(service, sensors, 1000f)));
    assertEquals("234", stepsText(service, request(service, sensors, 1234f)));
  }

  /** Asks for the complication; once the history listens, the step counter reads the given count. */
  private static Object[] request(
      StepsProviderService service, ShadowSensorManager sensors, float counter) throws Exception {
    CountDownLatch answered = new CountDownLatch(1);
    // Slot 0 holds the data and slot 1 the calling thread. Its starting value "none" is distinct
    // from a null answer, but the latch await is what detects a callback that never runs.
    Object[] answer = {"none", null};
    service.onComplicationRequest(
        new ComplicationRequest(3, ComplicationType.SHORT_TEXT),
        data -> {
          answer[0] = data;
          answer[1] = Thread.currentThread();
          answered.countDown();
        });
    if (sensors != null) {
      // Polls for up to 1000 × 10 ms = 10 s. If no listener registers, the event below reaches no
      // one and the latch wait fails.
      for (int wait = 0; wait < 1000 && sensors.getListeners().isEmpty(); wait++) {
        Thread.sleep(10);
      }
      Sensor stepCounter =
          service.getSystemService(SensorManager.class).getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
      // The event's first value is the cumulative step count the counter reports.
      sensors.sendSensorEventToListeners(
          SensorEventBuilder.newBuilder(stepCounter, new float[] {counter}).build());
    }
    assertTrue(answered.await(10, TimeUnit.SECONDS));
    return answer;
  }

  /**
   * The androidx data is turned into wire ComplicationData so its short text can be read the same
   * way as the preview.
   */
  private static String stepsText(StepsProviderService service, Object[] answer) {
    return ((androidx.wear.complications.data.ComplicationData) answer[0])
        .asWireComplicationData()
        .getShortText()
        .getText(service, 0L)
        .toString();
  }
}
