package com.google.android.clockwork.home.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract.Instances;
import android.support.wearable.provider.WearableCalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.logging.ClearcutCwEventLogger;
import com.google.android.clockwork.common.logging.ClearcutCwEventLogger$Builder;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.DummyLoggingEndpoint;
import com.google.android.clockwork.common.logging.policy.LoggingPolicies$AlwaysDenyLoggingPolicy;
import com.google.android.clockwork.home.QueryOnlyProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** J19: the agenda lists the coming events the wearable calendar provider serves, by title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class EventListActivityTest {

  /** Serves one event an hour from now; no attendees, no reminders. */
  public static final class OneEventProvider extends QueryOnlyProvider {
    static final long BEGIN = System.currentTimeMillis() + 60 * 60 * 1000L;

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(projection);
      if (uri.getPath().contains("instances")) {
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
          String column = projection[i];
          if (column.equals(Instances._ID)) {
            row[i] = 11L;
          } else if (column.equals(Instances.EVENT_ID)) {
            row[i] = 7L;
          } else if (column.equals(Instances.TITLE)) {
            row[i] = "Team standup";
          } else if (column.equals(Instances.BEGIN)) {
            row[i] = BEGIN;
          } else if (column.equals(Instances.END)) {
            row[i] = BEGIN + 30 * 60 * 1000L;
          } else if (column.equals(Instances.VISIBLE)) {
            row[i] = 1;
          }
        }
        cursor.addRow(row);
      }
      return cursor;
    }
  }

  @Test
  public void startShowsTheComingEventByTitle() throws Exception {
    // The launcher process sets up the executors and the event logger at start; here it logs
    // nowhere.
    Executors.initializeWatchExecutors();
    ClearcutCwEventLogger$Builder logger =
        new ClearcutCwEventLogger$Builder(RuntimeEnvironment.getApplication());
    logger.endpoint = new DummyLoggingEndpoint();
    logger.policy = new LoggingPolicies$AlwaysDenyLoggingPolicy();
    CwEventLogger.instance = new ClearcutCwEventLogger(logger);
    Robolectric.buildContentProvider(OneEventProvider.class).create(WearableCalendarContract.AUTHORITY);
    EventListActivity activity =
        Robolectric.buildActivity(EventListActivity.class).create().start().resume().get();

    AgendaUi ui = (AgendaUi) activity.controller.ui;
    for (int i = 0; i < 200 && ui.spinnerView.getVisibility() == View.VISIBLE; i++) {
      Thread.sleep(25);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    assertEquals(View.GONE, ui.noEventView.getVisibility());
    assertEquals(View.VISIBLE, ui.mainView.getVisibility());
    assertTrue(showsText(ui.daysContainer, "Team standup"));
  }

  private static boolean showsText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (showsText(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
