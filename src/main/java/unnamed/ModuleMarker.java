package unnamed;

/**
 * Marks a module object.
 */
public interface ModuleMarker {
}
