package unnamed;

/** Callback for time ticks received at one minute interval. */
public interface TickCallback {
  /**
   * Not called while no listener is set or while the monitor is disabled.
   */
  void onTick();

  /** Tag handed to the work posted for each tick. */
  String getTag();
}
