package unnamed;

/** Reason why the tiles are or were hidden. */
public enum HideReason {
  SWIPE_OUT,
  UNGAZE,
  ACTIVITY_LAUNCH,
  BUTTON_CLICK,
  ENTER_AMBIENT
}
