package com.android.clockwork.gestures.detector.util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Separates the named float fields of a list of objects into one array per field.
 */
public final class BandDataSeparator {

  /**
   * Reads the named float fields of every element of {@code data} via reflection.
   * @param channelNames the names of the float fields to read.
   * @param data the objects to read the fields from.
   * @return a map from each field name to the values of that field, in list order.
   */
  public static final Map separate(Set channelNames, List data) {
    // Every channel gets dataSize slots up front. A read that fails is logged and leaves 0 in its
    // slot.
    Map map = new HashMap();
    int dataSize = data.size();
    Iterator namesItor = channelNames.iterator();
    while (namesItor.hasNext()) {
      String channelName = (String) namesItor.next();
      map.put(channelName, new float[dataSize]);
    }
    for (int i = 0; i < dataSize; i++) {

      // getDeclaredField looks only at the runtime class itself, so inherited fields are reported
      // as not found.
      Class target = data.get(i).getClass();
      namesItor = channelNames.iterator();
      while (namesItor.hasNext()) {
        String channelName = (String) namesItor.next();
        try {
          Field field = target.getDeclaredField(channelName);
          // Lets private fields be read. A field that is not a float fails the Float cast with
          // ClassCastException, which is not caught here.
          field.setAccessible(true);
          ((float[]) map.get(channelName))[i] = (Float) field.get(data.get(i));
        } catch (NoSuchFieldException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        }
      }
    }
    return map;
  }
}
