/*
 * One helper runs four date and time provider services in turn. It sets up each service, binds it
 * through ComplicationRecorder, clears the recorder and requests an update for complication id 5,
 * then returns what was sent. Short text answers are checked by rendering their texts against a
 * fixed local time. Long text requests check the type each service sends instead.
 */
package com.google.android.clockwork.home.complications.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Service;
import android.content.Context;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationProvider;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The day and date, day of month, weekday and current time complications answer a short text
 * request with texts that format the time they are shown at, and other types with no data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public final class DateTimeProvidersTest {
  private final ComplicationRecorder manager = new ComplicationRecorder();

  private ComplicationData update(Class<? extends Service> type, int dataType) throws Exception {
    Service service = Robolectric.setupService(type);
    IComplicationProvider provider = ComplicationRecorder.bind(service);
    // The recorder is shared by every call, so it is cleared first. A provider that sends nothing
    // then yields null, not the previous provider's data.
    manager.sent = null;
    provider.onUpdate(5, dataType, manager.asBinder());
    ShadowLooper.idleMainLooper();
    return manager.sent;
  }

  @Test
  public void shortTextFormatsTheShownTime() throws Exception {
    Calendar calendar = Calendar.getInstance();
    // Seconds and milliseconds keep their current values. That is harmless here, because the texts
    // checked only show the day, month, hour and minute of 14:05 on Friday 15 March.
    calendar.set(2024, Calendar.MARCH, 15, 14, 5);
    long time = calendar.getTimeInMillis();
    Context context = RuntimeEnvironment.getApplication();

    ComplicationData dayAndDate =
        update(DayAndDateProviderService.class, ComplicationData.TYPE_SHORT_TEXT);
    assertEquals("Fri", dayAndDate.getShortText().getText(context, time).toString());
    assertEquals("Mar 15", dayAndDate.getShortTitle().getText(context, time).toString());
    assertNotNull(dayAndDate.getTapAction());
    ComplicationData dayOfMonth =
        update(DayOfMonthProviderService.class, ComplicationData.TYPE_SHORT_TEXT);
    assertEquals("15", dayOfMonth.getShortText().getText(context, time).toString());
    assertEquals("Mar", dayOfMonth.getShortTitle().getText(context, time).toString());
    ComplicationData dayOfWeek =
        update(DayOfWeekProviderService.class, ComplicationData.TYPE_SHORT_TEXT);
    assertEquals("Fri", dayOfWeek.getShortText().getText(context, time).toString());
    ComplicationData now = update(CurrentTimeProvider.class, ComplicationData.TYPE_SHORT_TEXT);
    // The formatted time may put a narrow no-break space (U+202F) before PM. It is replaced with a
    // plain space, so the comparison holds for either form.
    assertEquals("2:05 PM",
        now.getShortText().getText(context, time).toString().replace('\u202f', ' '));
    assertEquals("Fri", now.getShortTitle().getText(context, time).toString());

    // The two services answer a long text request differently: day and date sends TYPE_NO_DATA,
    // while day of week sends TYPE_EMPTY.
    assertEquals(ComplicationData.TYPE_NO_DATA,
        update(DayAndDateProviderService.class, ComplicationData.TYPE_LONG_TEXT).getType());
    assertEquals(ComplicationData.TYPE_EMPTY,
        update(DayOfWeekProviderService.class, ComplicationData.TYPE_LONG_TEXT).getType());
  }
}
