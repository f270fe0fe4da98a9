/*
 * Immutable playback state: a state int, next and previous support flags, a position, the time of
 * the last position update, and a non-null list of custom actions. equals and hashCode cover all
 * six fields, using the list's own equals and hashCode.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

import com.google.common.collect.ImmutableList;

final class AutoValue_PlaybackState extends PlaybackState {
  private final ImmutableList customActions;
  private final long lastPositionUpdateTime;
  private final long position;
  private final int state;
  private final boolean supportsNext;
  private final boolean supportsPrevious;

  /**
   * Primitive fields are stored before customActions is checked; a null list throws
   * NullPointerException, so the object is never returned.
   */
  public AutoValue_PlaybackState(int state, boolean supportsNext, boolean supportsPrevious, long position, long lastPositionUpdateTime, ImmutableList customActions) {
    this.state = state;
    this.supportsNext = supportsNext;
    this.supportsPrevious = supportsPrevious;
    this.position = position;
    this.lastPositionUpdateTime = lastPositionUpdateTime;
    if (customActions == null) {
      throw new NullPointerException("Null customActions");
    } else {
      this.customActions = customActions;
    }
  }

  @Override
  public int state() {
    return this.state;
  }

  @Override
  public boolean supportsNext() {
    return this.supportsNext;
  }

  @Override
  public boolean supportsPrevious() {
    return this.supportsPrevious;
  }

  @Override
  public long position() {
    return this.position;
  }

  @Override
  public long lastPositionUpdateTime() {
    return this.lastPositionUpdateTime;
  }

  @Override
  public ImmutableList customActions() {
    return this.customActions;
  }

  @Override
  public String toString() {
    // Prints state as its raw int, such as 1 for STATE_PLAYING.
    return "PlaybackState{state=" + this.state + ", supportsNext=" + this.supportsNext + ", supportsPrevious="
        + this.supportsPrevious + ", position=" + this.position + ", lastPositionUpdateTime="
        + this.lastPositionUpdateTime + ", customActions=" + this.customActions.toString() + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      boolean result;
      if (o instanceof PlaybackState) {
        PlaybackState that = (PlaybackState)o;
        // The list comparison is List.equals, so the same actions in another order make the states
        // unequal.
        if (this.state == that.state() && this.supportsNext == that.supportsNext() && this.supportsPrevious == that.supportsPrevious() && this.position == that.position() && this.lastPositionUpdateTime == that.lastPositionUpdateTime() && this.customActions.equals(that.customActions())) {
          result = true;
          return result;
        }
      }

      result = false;
      return result;
    }
  }

  @Override
  public int hashCode() {
    byte h = 1;
    int h$ = h * 1000003;
    h$ = (h$ ^ this.state) * 1000003;
    // Booleans contribute 1231 for true and 1237 for false.
    h$ = (h$ ^ (this.supportsNext ? 1231 : 1237)) * 1000003;
    h$ = (h$ ^ (this.supportsPrevious ? 1231 : 1237)) * 1000003;
    // Folds the 64-bit position by XOR of its halves; PLAYBACK_POSITION_UNKNOWN (-1) folds to 0,
    // the same as position 0.
    h$ = (int)((long)h$ ^ (int)(this.position ^ this.position >>> 32));
    h$ = h$ * 1000003;
    // Same fold for lastPositionUpdateTime: 0x1_0000_0005 gives 0x1_0000_0004, truncated to 4.
    h$ = (int)((long)h$ ^ (int)(this.lastPositionUpdateTime ^ this.lastPositionUpdateTime >>> 32));
    h$ = h$ * 1000003;
    return h$ ^ this.customActions.hashCode();
  }
}
