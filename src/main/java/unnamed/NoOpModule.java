/*
 * A stateless marker module with one shared instance, INSTANCE, and no behavior.
 */
package unnamed;

public final class NoOpModule implements ModuleMarker {

  public static final NoOpModule INSTANCE = new NoOpModule();

}
