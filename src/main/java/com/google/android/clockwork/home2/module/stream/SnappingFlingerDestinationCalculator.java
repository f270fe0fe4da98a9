package com.google.android.clockwork.home2.module.stream;

/** Decides whether a fling runs and where it snaps to. */
public interface SnappingFlingerDestinationCalculator {
  /** Whether a fling that starts at this scroll offset runs at all. */
  boolean shouldFling(int start);

  /** Whether the fling's natural destination is moved to a snap point. */
  boolean shouldModifyDestination$514KIAAQ0(int originalDestination);

  /** The snap point for the fling's natural destination. */
  int getNewDestination$514KIAA90(int originalDestination);
}
