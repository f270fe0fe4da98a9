/*
 * Defines histogram metrics as enum constants, each pairing an integer category code with its
 * logged label. Both values are stored at construction and returned unchanged by getLabel and
 * getCode to satisfy LabelledCodeAlias. The codes match those used by related event groups, such
 * as 6 for notification count.
 */
package unnamed;

/**
 * Histogram metrics, each with the category code and the label under which it is logged.
 */
public enum WearHistogram2 implements LabelledCodeAlias {

  TILES_LOADING_LATENCY(12, "tiles-loading-latency-histogram"),
  TILES_UPDATE_LATENCY(12, "tiles-update-latency-histogram"),

  // Histograms //
  CONTACTS_APP_SCROLL(2, "contacts-app-scroll-histogram"),

  /**
   * The three global launcher entries share code 4 and differ only by label.
   */
  GLOBAL_LAUNCHER_LAUNCH_VIA_ALL(4, "global-launcher-launch-via-all"),
  GLOBAL_LAUNCHER_LAUNCH_VIA_RECENTS(4, "global-launcher-launch-via-recents"),
  GLOBAL_LAUNCHER_LAUNCH_VIA_ONGOING_ACTIVITY(4, "global-launcher-launch-via-ongoing-activity"),

  // OOBE
  OOBE_TUTORIAL_SHOWN(7, "oobe-tutorial-shown-histogram"),
  OOBE_TUTORIAL_COMPLETED(7, "oobe-tutorial-completed-histogram"),
  OOBE_TUTORIAL_SKIPPED(7, "oobe-tutorial-skipped-histogram"),
  OOBE_TUTORIAL_TIMEOUT(7, "oobe-tutorial-timeout-histogram"),

  NOTIFICATION_COUNT(6, "notification-count-histogram");

  private final String histogramName;
  private final int category;

  WearHistogram2(int category, String histogramName) {
    this.histogramName = histogramName;
    this.category = category;
  }

  @Override
  public final String getLabel() {
    return histogramName;
  }

  @Override
  public final int getCode() {
    return category;
  }
}
