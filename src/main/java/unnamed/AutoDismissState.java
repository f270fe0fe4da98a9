package unnamed;

/** Counts ticks for auto-dismissing the media controls. */
public final class AutoDismissState {
  /**
   * Ticks are counted only while armed. The controller dismisses once elapsedTicks reaches 2.
   */
  public boolean armed;
  public int elapsedTicks;

  final MediaControlsController owner;


  public AutoDismissState(MediaControlsController owner) {
    this.owner = owner;
  }
}
