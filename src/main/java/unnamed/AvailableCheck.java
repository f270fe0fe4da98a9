/*
 * Single-method contract reporting whether the implementing object is currently available.
 */
package unnamed;

public interface AvailableCheck {
    boolean isAvailable();
}
