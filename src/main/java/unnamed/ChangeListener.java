/*
 * Single no-argument change callback; UriSettingsCache implements it to reload its cached values.
 */
package unnamed;

public interface ChangeListener
{
    void onChanged();
}
