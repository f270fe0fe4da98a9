/*
 * Immutable result of a show-tile request: a tile index, a success flag and an optional failure
 * throwable, with equality and hashing over all three. fromFailure builds the failed form and
 * accepts a null throwable.
 */
package com.google.android.clockwork.sysui.events;

import java.util.Optional;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SysUiEvent;

public final class DebugShowTileResponseEvent implements SysUiEvent {
  public final int tileIndex;
  public final boolean success;
  /**
   * Raw Optional that hashCode dereferences, so callers must pass a non-null Optional, such as
   * Optional.empty(), since the constructor does not check it.
   */
  public final Optional failure;

  public DebugShowTileResponseEvent(int tileIndex, boolean success, Optional failureThrowable) {
    this.tileIndex = tileIndex;
    this.success = success;
    this.failure = failureThrowable;
    return;
  }

  public final boolean equals(Object obj) {
   if (this == obj) return true;
   if (!(obj instanceof DebugShowTileResponseEvent)) return false;
   DebugShowTileResponseEvent debugShowTileResponseEvent = (DebugShowTileResponseEvent) obj;
   if (this.tileIndex != debugShowTileResponseEvent.tileIndex) return false;
   if (this.success != debugShowTileResponseEvent.success) return false;
   // Intrinsics.areEqual handles nulls, then uses Optional.equals, which compares the wrapped
   // throwables with their own equals.
   return Intrinsics.areEqual(this.failure, debugShowTileResponseEvent.failure);
  }

  public final int hashCode() {
    int result = Integer.hashCode(this.tileIndex);
    result = result * 31 + (this.success ? 1 : 0);
    return result * 31 + this.failure.hashCode();
  }

  public final String toString() {
    return "DebugShowTileResponseEvent(tileIndex=" + this.tileIndex + ", success=" + this.success + ", failure=" + this.failure + ')';
  }

  /**
   * Always sets success to false; a null throwable becomes an empty Optional, so fromFailure(2,
   * null) gives tileIndex 2, success false, failure empty.
   */
  public static final DebugShowTileResponseEvent fromFailure(int tileIndex, Throwable failure) {
    Optional optional = Optional.ofNullable(failure);
    Intrinsics.checkNotNullExpressionValue(optional, "ofNullable(failure)");
    return new DebugShowTileResponseEvent(tileIndex, false, optional);
  }
}
