package unnamed;

/**
 * Watches one state for a target; kind says which target and state (JoviSurfaceController 0,
 * MediaControlsHost 2, the media views' icon 3 and fallback artwork 4).
 */
public final class StateObserver {
  public final Object target;
  public final int kind;

  public StateObserver(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }
}
