package unnamed;

/**
 * Supplies a primary and a secondary Source.
 */
public interface DualSource {
   Source getPrimary();

   Source getSecondary();
}
