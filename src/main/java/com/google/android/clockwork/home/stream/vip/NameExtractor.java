package com.google.android.clockwork.home.stream.vip;

/** Marks a package whose notifications name the sender in their title. */
public final class NameExtractor {
  /**
   * This class has no state; only its presence in NameExtractorFactory.EXTRACTORS matters.
   */
  NameExtractor() {}
}
