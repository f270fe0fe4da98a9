package unnamed;

/**
 * Checks for values of enums that are kept as int codes, where 0 stands for null.
 */
public final class IntEnums {

  private IntEnums() {
  }

  /** Throws NullPointerException for the code 0, the stand-in for a null enum value. */
  public static void checkNotNull(int value) {
    if (value == 0) {
      throw new NullPointerException();
    }
  }
}
