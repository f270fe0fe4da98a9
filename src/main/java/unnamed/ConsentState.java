package unnamed;

/** User consent state. */
public enum ConsentState {
  CONSENTED,
  DECLINED,
  UNKNOWN,
  /**
   * Reordering or removing constants changes ordinal() for every constant after that point.
   */
  @Deprecated
  LEGACY,
}
