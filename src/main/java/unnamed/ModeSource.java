/*
 * Supplies the current ModeState; ModeHolder returns its stored field.
 */
package unnamed;

public interface ModeSource {
    ModeState getMode();
}
