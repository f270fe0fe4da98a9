/*
 * Holds the one shared key under which the account binder reads a card's extension.
 */
package unnamed;

public interface AccountCardFlags {
    CompanionUtil FLAG = CompanionUtil.newInstance();
}
