/*
 * Builds one of two objects from a Context, chosen by the kind held in the constant. One is a
 * NodeCache that listens to cloud sync and asks for the connected nodes; the other is a burn-in
 * protection config backed by the settings cache. The constructor is private, so
 * BURN_IN_PROTECTION and TAP_AND_PAY_STATE are the only instances.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.home.settings.AutoLaunchMediaControlsDataItemWriter;

import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.settings.SettingsContract;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import android.provider.Settings;

import com.google.common.base.Preconditions;
import java.util.List;

/**
 * ComponentFactory3's burn-in protection config (kind 17) and its node cache (kind 14, under the
 * constant TAP_AND_PAY_STATE): no class reads their constants and the classes they build are
 * declared nowhere (split from it). Out of the build.
 */
public final class ComponentFactory3Orphans implements InstanceFactory {
    public static final ComponentFactory3Orphans BURN_IN_PROTECTION = new ComponentFactory3Orphans(17);
    public static final ComponentFactory3Orphans TAP_AND_PAY_STATE = new ComponentFactory3Orphans(14);
    /**
     * Selects the branch in createNewInstance; any value other than 14 or 17 makes it return null.
     */
    private final int kind;

    @Override
    public final Object createNewInstance(Context context) {
        switch (kind) {
            case 14:
                Object logger6 = NodeCache.INSTANCE;
                GoogleApiClient apiClient2 = WearableHost.getSharedClient();
                CloudSyncModule cloudSyncModule1 = (CloudSyncModule) CloudSyncModule.INSTANCE.get(context);
                NodeCache nodeCache = new NodeCache(apiClient2, cloudSyncModule1);
                // Registers the cache's own listener with the cloud sync module it was built with.
                nodeCache.cloudSync.addListener(nodeCache.listener);
                // The connected-node result is delivered to a CallbackDispatcher holding this
                // cache and tag 19.
                WearableHost.setCallback(Wearable.NodeApi.getConnectedNodes(nodeCache.client), new CallbackDispatcher(nodeCache, 19));
                return nodeCache;
            case 17:
                Object logger9 = BurnInProtectionConfigImpl.KEY;
                SettingsCacheProvider settingsCacheProvider3 = (SettingsCacheProvider) SettingsRepository.INSTANCE_KEY.getInstance(context);
                ContentResolver contentResolver2 = context.getContentResolver();
                BurnInProtectionConfigImpl burnInProtectionConfig1 = new BurnInProtectionConfigImpl(settingsCacheProvider3, contentResolver2);
                // On API 28 and below the cache is fetched and loaded here; on 29 and above the
                // config is returned without this step.
                if (Build.VERSION.SDK_INT <= 28) {
                    boolean unregistered = burnInProtectionConfig1.cache == null;
                    // Throws IllegalStateException with this message if a cache is already set.
                    Preconditions.checkState(unregistered, "Should not be already registered");
                    burnInProtectionConfig1.cache = burnInProtectionConfig1.provider.getCache(SettingsContract.BURN_IN_CONFIG_URI);
                    // Loads the burn_in_protection key into the cache only when it is not already
                    // present.
                    burnInProtectionConfig1.cache.loadKeyIfAbsent("burn_in_protection");
                }
                return burnInProtectionConfig1;
        }
        return null;
    }

    private ComponentFactory3Orphans(int kind) {
        this.kind = kind;
    }
}
