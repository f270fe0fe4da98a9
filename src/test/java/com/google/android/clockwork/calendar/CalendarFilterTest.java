/*
 * Wraps a list holding a null element as a CalendarFilter typed value, writes it back into a
 * SimpleDataMap under one key, and expects an equal list to come out.
 */
package com.google.android.clockwork.calendar;

import static org.junit.Assert.assertEquals;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Data map values are turned into wire values and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarFilterTest {
  @Test
  public void listWithNullAfterStringReadsBack() {
    // The null sits between two strings, so the conversion must keep a null in the middle of a
    // list as well as the order around it.
    ArrayList<String> list = new ArrayList<>(Arrays.asList("a", null, "b"));
    SimpleDataMap map = new SimpleDataMap();
    CalendarFilter.populateDataMap(map, "k", CalendarFilter.newTypedValueFromDataMapValue(list));
    // Equality here is element by element, so a dropped or moved null makes the assertion fail.
    assertEquals(list, map.get("k"));
  }
}
