package unnamed;

import android.content.ComponentName;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.common.collect.ImmutableSet;

/**
 * ComplicationController's "#updateToNewProvider" task: every active slot served by the old
 * provider moves to the new one, the stored rows naming the old provider are rewritten, and then
 * the listener hears of the switch.
 */
final class ProviderSwitchTask implements Runnable {
    private final ComplicationController controller;
    private final ComponentName oldProvider;
    private final ComponentName newProvider;
    private final ProviderChangeListener listener;

    ProviderSwitchTask(ComplicationController controller, ComponentName oldProvider, ComponentName newProvider, ProviderChangeListener listener) {
        this.controller = controller;
        this.oldProvider = oldProvider;
        this.newProvider = newProvider;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ComplicationManager manager = this.controller.store;
        LogUtil.debugLoggableFormat("ComplicationController", "updateToNewProvider %s %s", this.oldProvider, this.newProvider);
        // A copy of the keys, since put below replaces entries during the loop.
        for (Object key : ImmutableSet.copyOf(manager.activeConfigs.keySet())) {
            ComplicationConfig config = (ComplicationConfig) manager.activeConfigs.get(key);
            if (config.getProvider() != null && config.getProvider().equals(this.oldProvider)) {
                ComplicationConfig newConfig = config.toBuilder().setProvider(this.newProvider).build();
                // Same order as updateConfig: release the old provider, send type 10 data naming
                // the new one, then track it.
                manager.registerConfig(config);
                manager.sendEmptyOrTypedData(10, manager.activeWatchFaceId, config.getWatchFaceSlotId(), this.newProvider);
                manager.unregisterConfig(newConfig);
                manager.activeConfigs.put(key, newConfig);
            }
        }
        try (SQLiteDatabase db = ((LegacyComplicationStore) manager.complicationStore).dbHelper.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("provider", this.newProvider.flattenToString());
            db.update("complications", values, "provider = ?", new String[] {this.oldProvider.flattenToString()});
        } catch (SQLiteException e) {
            LogUtil.error("LegacyComplicationStore", "Not able to get instance of writable database");
            return;
        }
        if (this.listener != null) {
            this.listener.onChanged(this.oldProvider, this.newProvider);
        }
    }
}
