/*
 * Pairs a string label with an integer code, both exposed through read-only getters.
 */
package unnamed;

public interface LabelledCode {

    String getLabel();

    int getCode();
}
