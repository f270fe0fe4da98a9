/*
 * Extends LabelledCode without adding members, so it offers only the same label and code.
 */
package unnamed;

public interface LabelledCodeAlias extends LabelledCode {
}
