/*
 * Exposes the CompanionHomeInitializer through a single getter.
 */
package unnamed;

public interface CompanionHomeProvider {
    CompanionHomeInitializer getCompanionHomeInitializer();
}
