/*
 * Provider whose get() either builds a PackageConfigLoader or publishes a package's bridge mode
 * setting, depending on the mode given at construction. In the second path the setting goes both
 * into the in-memory config and into a DataMap written through BridgeModeDataItemWriter.
 */
package unnamed;

import com.google.android.libraries.phenotype.client.PhenotypeContext;

import com.google.android.gms.wearable.DataMap;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import javax.inject.Provider;

public final class ConfigSupplier implements Provider {
    private final int mode;
    /**
     * These fields are typed Object because the two constructors store different types here. get()
     * casts them by mode, so a constructor paired with the wrong mode fails with a
     * ClassCastException.
     */
    public final Object excludedTags;
    public final Object source;
    public final String packageName;
    public final boolean enabled;

    public ConfigSupplier(PhenotypeContext account, String packageName, boolean enabled, Set excludedTags, int i) {
        this.mode = i;
        this.source = account;
        this.packageName = packageName;
        this.enabled = enabled;
        this.excludedTags = excludedTags;
    }

    public ConfigSupplier(PackageInfoFetcher fetcher, String packageName, boolean enabled, ArrayList excludedTags, int i) {
        this.mode = i;
        this.source = fetcher;
        this.packageName = packageName;
        this.enabled = enabled;
        this.excludedTags = excludedTags;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return new PackageConfigLoader((PhenotypeContext) this.source, this.packageName, this.enabled, (Set) this.excludedTags);
            default:
                // Any mode other than 0 takes this path, which expects the fetcher and ArrayList
                // passed to the second constructor.
                String pkg = this.packageName;
                boolean bridged = this.enabled;
                int bridgedFlag = bridged ? 1 : 0;
                ArrayList arrayList = (ArrayList) this.excludedTags;
                PackageInfoFetcher fetcher = (PackageInfoFetcher) this.source;
                ((InMemoryBridgeModeConfig) fetcher.executorProvider.get()).setPackageBridging(pkg, bridged, ImmutableSet.copyOf((Collection) this.excludedTags));
                // The stored value is the inverse of the bridging flag
                int dynamicValue = bridgedFlag ^ 1;
                // For example, enabled=true gives bridgedFlag 1 and stores 0, while enabled=false
                // stores 1.
                BridgeModeDataItemWriter cardsRpc = (BridgeModeDataItemWriter) fetcher.dataProvider.get();
                Object[] objArr = new Object[3];
                objArr[0] = pkg;
                objArr[1] = Integer.valueOf(dynamicValue);
                objArr[2] = arrayList.toString();
                LogUtil.debugFormat("DataItemBridgeModeConfig", "Writing bridge mode configuration for package: %s, value: %d, excluded tags: %s", objArr);
                DataMap config = new DataMap();
                config.putInt("bridge_mode_dynamic", dynamicValue);
                // An empty list leaves the excluded-tags key out of the DataMap entirely rather
                // than writing an empty array.
                if (!arrayList.isEmpty()) {
                    config.putStringArrayList("bridge_mode_excluded_tags", arrayList);
                }
                // The data item path is derived from the package name, so each package has its own
                // entry, and the writer's result is returned to the caller.
                return cardsRpc.write(config, BridgeModeDataItemWriter.pathFor(pkg));
        }
    }
}
