/*
 * Holds a provider of the picker backend and two flags, ready and connected, both starting false.
 */
package unnamed;

public final class BackendConnector {
    private final Provider2 provider;
    public boolean ready = false;
    public boolean connected = false;

    public BackendConnector(Provider2 provider2) {
        this.provider = provider2;
    }

    public final void updateBackend() {
        WatchFacePickerBackend watchFacePickerBackend = (WatchFacePickerBackend) this.provider.get();
    }
}
