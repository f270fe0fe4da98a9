/*
 * Metadata predicate whose match always returns true, so it accepts every stream item; its one
 * stateless instance is shared.
 */
package com.google.android.clockwork.home.compactstream;

import com.google.android.clockwork.home.stream.StreamItemMetadata;

/**
 * A metadata predicate which matches all items.
 */
final class AcceptAllPredicate implements CompactStreamAdapter$MetadataPredicate {
  public static final CompactStreamAdapter$MetadataPredicate INSTANCE = new AcceptAllPredicate();

  private AcceptAllPredicate() { }

  @Override
  public boolean matches(StreamItemMetadata metadata) {
    return true;
  }
}
