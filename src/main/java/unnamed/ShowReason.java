package unnamed;

/** Reason why the tiles are or were shown. */
public enum ShowReason {
  SWIPE_IN,
  AUTO_RESUME,
  ACTIVITY_CLOSE
}
