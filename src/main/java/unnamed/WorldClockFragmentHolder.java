package unnamed;

/**
 * The world clock continent fragment as the shared state's controller (split from
 * MultiTargetHolder, whose WorldClockConfigFragment constructor it was).
 */
public final class WorldClockFragmentHolder {
  public final Object a;

  public WorldClockFragmentHolder(WorldClockConfigFragment fragment) {
    a = fragment;
  }
}
