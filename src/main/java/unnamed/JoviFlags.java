package unnamed;

public final class JoviFlags {

  /**
   * Two distinct instances, each created once when the class loads.
   */
  public static final CompanionUtil PRIMARY = CompanionUtil.newInstance();
  public static final CompanionUtil SECONDARY = CompanionUtil.newInstance();
}
