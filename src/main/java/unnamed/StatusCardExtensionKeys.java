/*
 * Two shared CompanionUtil instances, each created once when the interface initializes.
 */
package unnamed;

public interface StatusCardExtensionKeys {
    CompanionUtil flagA = CompanionUtil.newInstance();
    CompanionUtil flagB = CompanionUtil.newInstance();
}
