/*
 * Holds the always-on flag plus a readiness flag, false until applyTileData sets it.
 */
package unnamed;

final class ThrottleState {
    public final boolean alwaysOn;
    public boolean ready;

    public ThrottleState(boolean alwaysOn) {
        this.alwaysOn = alwaysOn;
        this.ready = false;
    }
}
