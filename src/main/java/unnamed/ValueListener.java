package unnamed;

/** Value listener to listen to changes of a value. */
public interface ValueListener {
  /**
   * Called with the current value whenever the watched value changes.
   */
  void onValueChanged(int newValue);
}
