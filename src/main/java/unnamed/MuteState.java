package unnamed;

/** Mute states that can be set for an individual stream. */
public enum MuteState {
  /** Stream is not muted. */
  NOT_MUTED,

  /** Stream is muted but its volume is non-zero. */
  MUTED_NON_ZERO_VOLUME,

  /** Stream is muted and its volume is zero. */
  MUTED_ZERO_VOLUME;
}
