package unnamed;

import android.database.ContentObserver;

/**
 * A settings subscription handed out by SettingsReader.registerObserver: the observer stays
 * registered with the settings' content resolver until close().
 */
public final class TaskHolder implements AutoCloseable {
    private final ContentResolverSettings settings;
    private final ContentObserver observer;

    public TaskHolder(ContentResolverSettings settings, ContentObserver observer) {
        this.settings = settings;
        this.observer = observer;
    }

    @Override
    public final void close() {
        this.settings.resolver.unregisterContentObserver(this.observer);
    }
}
