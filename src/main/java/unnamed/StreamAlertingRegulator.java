package unnamed;

/**
 * Holds the default and the active stream alerter. The active alerter takes precedence; the
 * default one is used when no active alerter is set.
 */
public final class StreamAlertingRegulator implements StateDumpable {

  @Override
  public void dumpState(IndentingPrinter indentingPrinter, boolean includeDebug) {
    indentingPrinter.println("StreamAlertingRegulator");
    indentingPrinter.printKeyValue("mDefaultAlerter", defaultAlerter);
    indentingPrinter.printKeyValue("mActiveAlerter", activeAlerter);
    indentingPrinter.newline();
    // The indent is lowered without being raised here, so the caller is expected to have increased
    // it.
    indentingPrinter.decreaseIndent();
  }

  /**
   * Used only while activeAlerter is null.
   */
  public StreamAlertHandler defaultAlerter;
  public StreamAlertHandler activeAlerter;
}
