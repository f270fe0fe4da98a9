/*
 * Hosts the event details screen. onCreate builds the metrics logger, the time formatters and the
 * UI around the event_details layout, hands them to an EventDetailsController, and loads the event
 * named by the launching intent's data URI and beginTime extra. A new intent reloads through the
 * same controller. Rotary scroll events are forwarded to the UI, resume and pause log opened and
 * closed metrics, and destroy cancels the controller's pending tasks.
 */
package com.google.android.clockwork.home.calendar;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.calendar.CalendarEventsResolver;
import com.google.android.clockwork.calendar.EventInstanceResolver;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Displays the details of an event.
 */
public class EventDetailsActivity extends WearableActivity {
    private EventDetailsController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_details);

        AgendaMetricsLogger metricsLogger = new AgendaMetricsLogger(CwEventLogger.getInstance(this));
        EventTimeFormatter eventTimeFormatter = new EventTimeFormatter(getResources(),
                DateFormat.getTimeFormat(this));
        View findViewById = findViewById(R.id.event_details_layout);
        EventDetailsController$Ui ui = new EventDetailsUi2(findViewById, getResources(),
                new AgendaDateTimeFormatter$DefaultAgendaDateTimeFormatter(
                        (MonotoneClock) DefaultClock.INSTANCE.get(this), getResources(),
                        DateFormat.getTimeFormat(this), Locale.getDefault(), TimeZone.getDefault()));

        this.controller = new EventDetailsController((EventInstanceResolver) CalendarEventsResolver
                .WEARABLE_INSTANCE.get(this), (RotaryInputReader) RotaryInputReader.INSTANCE.get
                (this), metricsLogger, ui);

        Intent intent = getIntent();
        long eventId = getEventId(intent);
        long startTime = getStartTime(intent);
        // getEventId yields Long.MIN_VALUE and getStartTime yields -1 when the intent has no
        // usable values, and loadEvent receives them unchanged.
        this.controller.loadEvent(eventId, startTime);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new event rather than
        // the one from launch.
        setIntent(intent);
        long eventId = getEventId(intent);
        long startTime = getStartTime(intent);
        this.controller.loadEvent(eventId, startTime);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        EventDetailsController eventDetailsController = this.controller;
        boolean handled;
        // Rotary input scrolls the details view.
        if (eventDetailsController.ui != null && RotaryInputReader.isRotaryScrollEvent(event)) {
            EventDetailsController$Ui ui = eventDetailsController.ui;
            // The distance is rounded to whole pixels; for example, 12.6 becomes 13.
            int distance = Math.round(eventDetailsController.rotaryInputReader.getScrollDistance(event));
            ui.scrollBy(distance);
            handled = true;
        } else {
            handled = false;
        }
        return handled || super.onGenericMotionEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.controller.metricsLogger.eventDetailsOpened();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.controller.metricsLogger.eventDetailsClosed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventDetailsController eventDetailsController = this.controller;
        // Each pending task is cancelled with interruption allowed, and then the controller's task
        // list is dropped.
        for (CwAsyncTask task : (ArrayList<CwAsyncTask>) eventDetailsController.pendingTasks) {
            task.cancel(true);
        }
        eventDetailsController.pendingTasks = null;
    }

    public static long getEventId(Intent intent) {
        Uri data = intent.getData();

        // Long.MIN_VALUE stands for no event id. It is returned when the intent has no data URI,
        // when the host is not com.android.calendar, or when the path cannot be parsed.
        long calanderID = -9223372036854775808L;

        if(data != null) {
            if (!"com.android.calendar".equals(data.getHost())) {
                Log.w("EventDetailsActivity", "Cannot open event; unexpected URI: " + data);
                calanderID = -9223372036854775808L;
            } else {
                try {
                    // parseId reads the last path segment as a number, so a path ending in 42
                    // gives 42. A non-numeric segment throws NumberFormatException, and a
                    // non-hierarchical URI throws UnsupportedOperationException.
                    calanderID = ContentUris.parseId(data);
                } catch (NumberFormatException e) {
                    Log.w("EventDetailsActivity", "Cannot open event; unexpected path: " + data.getPath());
                    calanderID = -9223372036854775808L;
                } catch (UnsupportedOperationException e) {
                    Log.w("EventDetailsActivity", "Cannot open event; unexpected path: " + data.getPath());
                    calanderID = -9223372036854775808L;
                }
            }
        }
        return calanderID;
    }

    private static long getStartTime(Intent intent) {
        // Returns -1 when the beginTime extra is absent.
        return intent.getLongExtra("beginTime", -1);
    }
}
