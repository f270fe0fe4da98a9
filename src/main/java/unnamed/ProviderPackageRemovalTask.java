package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.common.collect.ImmutableSet;
import java.util.concurrent.Callable;

/**
 * ComplicationController's "#onPackageRemoved" task: the stored rows whose provider belongs to the
 * removed package become not configured (no provider, type 1), and so does every active slot that
 * package served.
 */
final class ProviderPackageRemovalTask implements Callable {
    private final ComplicationController controller;
    private final String packageName;

    ProviderPackageRemovalTask(ComplicationController controller, String packageName) {
        this.controller = controller;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        ComplicationManager manager = this.controller.store;
        try (SQLiteDatabase db = ((LegacyComplicationStore) manager.complicationStore).dbHelper.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.putNull("provider");
            values.put("type", Integer.valueOf(1));
            db.update("complications", values, "substr(provider, 1, length(?)) = ?", new String[] {this.packageName + "/", this.packageName + "/"});
        } catch (SQLiteException e) {
            LogUtil.error("LegacyComplicationStore", "Not able to get instance of writable database");
            return null;
        }
        // A copy of the keys, since put below replaces entries during the loop.
        for (Object key : ImmutableSet.copyOf(manager.activeConfigs.keySet())) {
            ComplicationConfig config = (ComplicationConfig) manager.activeConfigs.get(key);
            ComponentName provider = config.getProvider();
            if (provider != null && this.packageName.equals(provider.getPackageName())) {
                LogUtil.debugLoggableFormat("ComplicationController", "updating active config [%s] to Not configured", config);
                // Releases the provider, sends type 1 with no provider for the slot, then tracks
                // the slot's stored (now not configured) config.
                manager.registerConfig(config);
                manager.sendEmptyOrTypedData(1, manager.activeWatchFaceId, config.getWatchFaceSlotId(), null);
                manager.activeConfigs.put(key, manager.getOrCreateConfig(manager.activeWatchFaceId, config.getWatchFaceSlotId()));
            }
        }
        return null;
    }
}
