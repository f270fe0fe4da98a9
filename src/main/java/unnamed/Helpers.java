package unnamed;

/** Holds a shared CompanionUtil instance. */
public final class Helpers {

  /**
   * Created once when the class loads and shared by every caller.
   */
  public static final CompanionUtil HELPER = CompanionUtil.newInstance();
}
