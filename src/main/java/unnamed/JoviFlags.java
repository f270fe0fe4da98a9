package unnamed;

public final class JoviFlags {

  /**
   * Two distinct instances, each created once when the class loads.
   */
  public static final HolderHelper PRIMARY = HolderHelper.newInstance();
  public static final HolderHelper SECONDARY = HolderHelper.newInstance();
}
