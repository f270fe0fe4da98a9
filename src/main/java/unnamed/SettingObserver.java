/*
 * Re-reads the auto-launch switch on the owning fragment through the stored resolver whenever an
 * observed content change is reported.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;

final class SettingObserver extends ContentObserver {
    final MediaControlsFragment owner;
    private final ContentResolver resolver;

    public SettingObserver(MediaControlsFragment fragment, ContentResolver resolver) {
        // A null handler means onChange runs on the notifying thread.
        super(null);
        this.owner = fragment;
        this.resolver = resolver;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        this.owner.updateAutoLaunchSwitch(this.resolver);
    }
}
