/*
 * Notified by UriSettingsCache after it reloads every cached key on a change.
 */
package unnamed;

public interface UpdateListener
{
    void onValuesChanged();
}
