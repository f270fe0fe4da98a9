/*
 * Content observer that, on any change, calls onChanged on each AmbientListener registered with
 * its AmbientSettings, in list order. A null entry in that list makes ImmutableList.copyOf throw
 * before any listener is called.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.common.collect.ImmutableList;
import java.util.List;

final class SettingsChangeObserver extends ContentObserver {
    final AmbientSettings owner;

    public SettingsChangeObserver(final AmbientSettings owner, final Handler handler) {
        super(handler);
        this.owner = owner;
    }

    public final void onChange(final boolean selfChange) {
        // Notify a snapshot so listeners may unregister while being called.
        final List listeners = ImmutableList.copyOf(owner.listeners);
        for (int size = listeners.size(), i = 0; i < size; ++i) {
            ((AmbientListener) listeners.get(i)).onChanged();
        }
    }
}
