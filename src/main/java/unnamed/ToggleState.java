/*
 * Holds a mutable on/off flag; both constructors leave it false.
 */
package unnamed;

public final class ToggleState {
    public boolean active;

    public ToggleState(byte[] data) {
        this.active = false;
    }

    public ToggleState() {
    }
}
