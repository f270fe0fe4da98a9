/*
 * Supplies an int value on demand through getValue.
 */
package unnamed;

public interface IdSupplier {
    int getValue();
}
