package com.google.android.clockwork.common.logging.defs;

import com.google.android.gms.clearcut.Counters;
import com.google.common.base.Preconditions;

/**
 * Combines two or more aliases into one by piecing them together at specified boundaries.
 *
 * <p>A value below {@code boundaries[i]} (and not below an earlier boundary) is aliased by
 * {@code aliases[i]}; values at or above the last boundary use the last alias.
 */
final class Aliases$CombinedAlias implements Counters.Alias {
  private final long[] boundaries;
  private final Counters.Alias[] aliases;

  Aliases$CombinedAlias(long[] boundaries, Counters.Alias... aliases) {
    // Each gap below a boundary gets its own alias, plus one alias for the tail, so n boundaries
    // need exactly n + 1 aliases.
    Preconditions.checkArgument(
        boundaries.length == aliases.length - 1,
        "Boundaries must have one fewer element than aliases");
    this.boundaries = boundaries;
    this.aliases = aliases;
  }

  @Override
  public final long alias(long value) {
    // The scan stops at the first boundary above the value, so boundaries are expected in
    // ascending order.
    for (int i = 0; i < boundaries.length; i++) {
      if (value < boundaries[i]) {
        return aliases[i].alias(value);
      }
    }
    return aliases[aliases.length - 1].alias(value);
  }
}
