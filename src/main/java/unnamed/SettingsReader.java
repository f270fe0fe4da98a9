/*
 * Key-based reads, integer writes and change subscriptions on settings content URIs;
 * ContentResolverSettings implements them by scanning key/value rows.
 */
package unnamed;

import android.net.Uri;

public interface SettingsReader
{
    int getInt(Uri p0, String p1, int p2);
    
    String getString(Uri p0, String p1, String p2);
    
    long getLong(Uri p0, String p1);
    
    void putInt(Uri p0, String p1, int p2);
    
    boolean isRetailMode(Uri p0);
    
    TaskHolder registerObserver(Uri p0, ChangeListener p1, Shim p2);
}
