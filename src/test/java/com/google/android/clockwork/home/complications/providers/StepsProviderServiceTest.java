package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

/**
 * J23: the steps complication previews as its title text, and a request is answered off the main thread
 * from the fitness history; with no fitness data (the stand-in connects to nothing) the answer is
 * empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class StepsProviderServiceTest {
  @Test
  public void previewIsTitleAndRequestWithoutFitnessDataIsAnsweredEmpty() throws Exception {
    StepsProviderService service = Robolectric.setupService(StepsProviderService.class);
    IComplicationProvider provider = ComplicationRecorder.bind(service);
    ComplicationData preview =
        provider.getComplicationPreviewData(ComplicationData.TYPE_SHORT_TEXT);
    assertEquals(ComplicationData.TYPE_SHORT_TEXT, preview.getType());
    assertEquals(
        service.getString(R.string.steps_title),
        preview.getShortText().getText(service, 0L).toString());

    CountDownLatch answered = new CountDownLatch(1);
    Object[] answer = {"none", null};
    service.onComplicationRequest(
        new ComplicationRequest(3, ComplicationType.SHORT_TEXT),
        data -> {
          answer[0] = data;
          answer[1] = Thread.currentThread();
          answered.countDown();
        });
    assertTrue(answered.await(10, TimeUnit.SECONDS));
    assertNull(answer[0]);
    assertNotSame(Looper.getMainLooper().getThread(), answer[1]);
  }
}
