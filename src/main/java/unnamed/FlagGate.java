/*
 * Declares two boolean checks, isAllowed and isEnabled, for implementers to answer.
 */
package unnamed;

public interface FlagGate {
    boolean isAllowed();
    boolean isEnabled();
}
