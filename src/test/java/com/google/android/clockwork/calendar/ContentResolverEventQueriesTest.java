/*
 * Feeds a two-row in-memory cursor to the instance cursor processor and checks that the result is
 * keyed by event id and that the hidden calendar's row is left out. The processor takes a
 * CalendarFilter and an EventWindow, and each row's begin and end fall inside that window.
 */
package com.google.android.clockwork.calendar;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;
import android.support.v4.util.LongSparseArray;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Instance rows are turned into event instances grouped by event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentResolverEventQueriesTest {
  /**
   * Each row array below must give its values in exactly this column order, because MatrixCursor
   * maps values to columns by position.
   */
  private static final String[] COLUMNS = {
    "_id", "event_id", "title", "begin", "end", "allDay", "description", "eventLocation",
    "eventColor", "calendar_color", "ownerAccount", "visible", "calendar_id"
  };

  @Test
  public void instanceOfHiddenCalendarIsLeftOut() {
    MatrixCursor cursor = new MatrixCursor(COLUMNS);
    cursor.addRow(new Object[] {1L, 10L, "Shown", 1000L, 2000L, 0, "", "", 0, 0, "a@b.c", 1, 1});
    // This row differs from the first in its ids, its title, its calendar id and a visible value
    // of 0, so its visible flag is what leaves it out.
    cursor.addRow(new Object[] {2L, 20L, "Hidden", 1000L, 2000L, 0, "", "", 0, 0, "a@b.c", 0, 2});
    EventWindow window = new EventWindow(new Date(0L), new Date(10000L));

    // The cast is needed because processCursor is called through a general return type here.
    LongSparseArray<List<EventInstance>> result = (LongSparseArray<List<EventInstance>>)
        new ContentResolverEventQueries$InstanceCursorProcessor(new CalendarFilter(), window)
            .processCursor(cursor);

    assertEquals(1, result.size());
    // The remaining key is the first row's event_id of 10, not its _id of 1, which shows that the
    // result groups instances by event.
    assertEquals(10L, result.keyAt(0));
  }
}
