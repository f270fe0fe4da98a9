/*
 * Content observer that reruns its owner's backupStemData on every change to a watched stem
 * setting, delivered on the handler passed in; selfChange is ignored.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class StemButtonSettingsObserver
        extends ContentObserver {
    final StemButtonIntentProviderInitializer owner;

    public StemButtonSettingsObserver(StemButtonIntentProviderInitializer intentProviderInitializer, Handler handler) {
        super(handler);
        this.owner = intentProviderInitializer;
    }

    @Override
    public final void onChange(boolean selfChange) {
        owner.backupStemData();
    }
}
