package unnamed;

/**
 * Told when the list of muted apps has changed and must be read again.
 */
public interface MutedAppsChangeListener {
    void onChanged();
}
