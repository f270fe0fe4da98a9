package unnamed;

/**
 * Timer metrics, each with the category code and the label under which it is logged.
 */
public enum WearTimer2 implements LabelledCode {
  /**
   * Watch face, picker, editor and the general interaction session timers all log under 13. The
   * calendar session timer uses 1, matching the calendar events.
   */
  WATCH_FACE_PICKER_SESSION_TIMER(13, "watch-face-picker-session-timer"),

  // Calendar timer
  CALENDAR_SESSION_TIMER(1, "agenda-session-timer"),

  // Watch face visible timer
  WATCH_FACE_VISIBLE_AMBIENT_TIMER(13, "watch-face-visible-ambient-timer"),
  WATCH_FACE_VISIBLE_INTERACTIVE_TIMER(13, "watch-face-visible-interactive-timer"),

  // Wet mode timer
  WET_MODE_TIMER(14, "wet-mode-timer"),

  // Tile timer
  TILE_PEEK_TIMER(12, "tile-peek-timer"),

  // WFP v2 timers
  WFP2_SET_CURRENT_TIMER(13, "wfp2-set-current-timer"),
  WFP2_GET_CURRENT_TIMER(13, "wfp2-get-current-timer"),
  WFP2_FETCH_FAMILIES_TIMER(13, "wfp2-fetch-families-timer"),
  WFP2_FETCH_FAVORITE_TIMER(13, "wfp2-fetch-favorite-timer"),
  WFP2_ADD_FAVORITE_TIMER(13, "wfp2-add-favorite-timer"),
  WFP2_REMOVE_FAVORITE_TIMER(13, "wfp2-remove-favorite-timer"),
  WFP2_REORDER_FAVORITE_TIMER(13, "wfp2-reorder-favorite-timer"),
  WFP2_FAVORITE_PREVIEW_UPDATE(13, "wfp2-favorite-preview-update-timer"),

  // Notification timer
  NOTIFICATION_BUZZ_TO_GAZE_TIMER(6, "notification-buzz-to-gaze-timer"),

  WATCH_FACE_EDITING_START_EDITING_TIMER(13, "watch-face-editing-start-editing-timer"),
  WATCH_FACE_EDITING_SESSION_TIMER(13, "watch-face-editing-session-timer"),
  WATCH_FACE_EDITOR_SESSION_TIMER(13, "watch-face-editor-session-timer"),

  // General interaction session timer
  INTERACTION_SESSION_TIMER(13, "interaction-session-timer");

  /**
   * Unlike the other metric enums, this field is public. Callers may read timerName directly, and
   * it always equals getLabel().
   */
  public final String timerName;
  private final int category;

  /**
   * Code first, then label, the same order as the event and histogram enums.
   */
  WearTimer2(int category, String timerName) {
    this.timerName = timerName;
    this.category = category;
  }

  @Override
  public final String getLabel() {
    return timerName;
  }

  @Override
  public final int getCode() {
    return category;
  }
}
