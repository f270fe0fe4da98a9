/*
 * Callback contract for leaving ambient mode and for ambient mode switching on or off.
 */
package unnamed;

public interface AmbientModeListener {
    void onAmbientExit();

    void onAmbientModeChanged(boolean z);
}
