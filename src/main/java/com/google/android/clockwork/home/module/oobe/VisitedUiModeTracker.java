/*
 * Records visited UiModes in a HashSet; callers add modes to the public set directly, and
 * hasVisited answers by set membership.
 */
package com.google.android.clockwork.home.module.oobe;

import com.google.android.clockwork.home.common.uimode.UiMode;

import java.util.HashSet;
import java.util.Set;

/** Tracks visited UiModes. */
public final class VisitedUiModeTracker {
  public final Set<UiMode> visitedModes = new HashSet<>();

  boolean hasVisited(UiMode uiMode) {
    return visitedModes.contains(uiMode);
  }
}
