package unnamed;

/**
 * Registration only: this interface declares no way to remove a listener.
 */
public interface LiveListenerRegistrar {

    //Adds a listener for changes of the data with the supplied path.
    void addListener(String path, SettingSyncState listener);
}
