/*
 * Writes an object's state to an IndentingPrinter, with a verbose flag from the caller.
 */
package unnamed;

public interface StateDumpable {
    void dumpState(IndentingPrinter indentingPrinter, boolean verbose);
}
