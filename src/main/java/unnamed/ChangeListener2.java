package unnamed;

/** Callback notified when the ongoing activity store changes. */
public interface ChangeListener2 {

  /**
   * Carries no details; listeners must read the store themselves.
   */
  void onChanged();
}
