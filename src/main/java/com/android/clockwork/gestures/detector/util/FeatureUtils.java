package com.android.clockwork.gestures.detector.util;

import com.android.clockwork.gestures.feature.Feature;

import java.util.Iterator;
import java.util.Map;

/**
 * Utilities we use on Feature objects.
 */
public class FeatureUtils {

  /**
   * @param feature1 a collection of features.
   * @param feature2 another collection of features.
   * @return true if the Feature objects contain the same features.
   */
  public static boolean featuresAreEqual(Feature feature1, Feature feature2) {
    Map featuresMap1 = feature1.getFeatures();
    Map featuresMap2 = feature2.getFeatures();
    // Equal sizes plus every key of map1 being found in map2 means the key sets match.
    if (featuresMap1.size() != featuresMap2.size()) {
      return false;
    }

    Iterator keysIt1 = featuresMap1.keySet().iterator();
    while (keysIt1.hasNext()) {
      String key1 = (String) keysIt1.next();
      // Values are compared with equals, read from featuresMap1.
      if (!featuresMap2.containsKey(key1)
          || !featuresMap1.get(key1).equals(featuresMap2.get(key1))) {
        return false;
      }
    }
    return true;
  }
}
