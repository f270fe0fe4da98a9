package unnamed;

/** Callback notified when the ongoing activity store changes. */
public interface OngoingActivityChangeListener {

  /**
   * Carries no details; listeners must read the store themselves.
   */
  void onChanged();
}
