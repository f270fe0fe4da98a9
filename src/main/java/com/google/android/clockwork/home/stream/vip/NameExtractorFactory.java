/*
 * Lists the messaging packages whose notifications are used for sender names. All three map to one
 * shared NameExtractor, and a package missing from the map yields no name.
 */
package com.google.android.clockwork.home.stream.vip;

import com.google.common.collect.ImmutableMap;

/** Maps the supported messaging packages to their NameExtractor. */
final class NameExtractorFactory {

  private static final NameExtractor TITLE_EXTRACTOR = new NameExtractor();

  public static final ImmutableMap<String, NameExtractor> EXTRACTORS =
      ImmutableMap.of(
          "com.facebook.mlite", TITLE_EXTRACTOR,
          "com.facebook.orca", TITLE_EXTRACTOR,
          "com.google.android.talk", TITLE_EXTRACTOR);

  NameExtractorFactory() {}
}
