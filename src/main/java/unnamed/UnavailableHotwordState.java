/*
 * HotwordState for when the hotword package is not installed: listening requests are ignored and
 * listeningRequested is left unchanged.
 */
package unnamed;

final class UnavailableHotwordState implements HotwordState {
    public UnavailableHotwordState() {
    }

    @Override
    public final void setListening(final boolean b) {
    }
    
    @Override
    public final String toString() {
        return "Hotword service not available";
    }
}
