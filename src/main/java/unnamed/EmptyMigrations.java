/*
 * Singleton CollectionUtils subclass, built once with a null superclass argument.
 */
package unnamed;

public final class EmptyMigrations extends CollectionUtils {

  public static final EmptyMigrations instance = new EmptyMigrations();

  private EmptyMigrations() {
    super(null);
  }
}
