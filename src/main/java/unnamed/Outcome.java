/*
 * Two-valued result flag; isSuccess is true only for SUCCESS.
 */
package unnamed;

public enum Outcome {
    SUCCESS,
    FAILURE;

    public final boolean isSuccess() {
        return this == SUCCESS;
    }
}
