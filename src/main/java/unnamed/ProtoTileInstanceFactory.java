/*
 * Builds a tile Registry for one provider component by loading that component's application
 * resources and wrapping them, together with the host context, in readers passed to
 * ComplicationDataUtils.newComplication. The context, component and executor fixed at construction
 * are read on every createInstance call, so one factory serves one component. A package that
 * cannot be found yields null instead of an instance. Which optional readers and provider holder
 * are supplied depends on the stored executor and the includeAppResources argument.
 */
package unnamed;

import java.util.concurrent.Executor;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import com.google.common.base.Preconditions;

public final class ProtoTileInstanceFactory implements TileInstanceFactorySource {

    public final Context context;
    public final ComponentName component;
    public final Executor executor;

    public ProtoTileInstanceFactory(Context context, ComponentName component, Executor executor) {
        this.context = context;
        this.component = component;
        this.executor = executor;
    }

    @Override
    public final Registry createInstance(SettingsListMessage message, Executor callerExecutor, boolean includeAppResources) {
        Context context = this.context;
        ComponentName component = this.component;
        Executor executor = this.executor;
        Registry instance = null;
        Resources resources;
        try {
            // Loads the Resources of the provider's package rather than the host's. If that
            // package is not installed, the catch below logs and returns null, so callers must
            // handle a null Registry.
            resources = context.getPackageManager().getResourcesForApplication(component.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.errorWithThrowable("ProtoTilesTileInstance", e, "Could not load app resources for ".concat(String.valueOf(String.valueOf(component))));
            return instance;
        }
        String packageName = component.getPackageName();
        Preconditions.checkNotNull(resources);
        DataItemReader resourceReader = new DataItemReader(resources);
        PackageDescriptor packageDescriptor = new PackageDescriptor(packageName, resources);
        DataItemReader contextReader = new DataItemReader(context);
        ProviderHolder providerHolder;
        // A provider holder is built only when an executor was given. With a null executor, both
        // it and the fetcher passed on are null.
        if (executor != null) {
            providerHolder = new ProviderHolder(context, packageName, resources, context.getContentResolver(), executor);
        } else {
            providerHolder = null;
        }
        ProviderHolder providerFetcher = providerHolder == null ? null : providerHolder;
        DataItemReader secondExtraReader, firstExtraReader;
        // With includeAppResources false both extra readers are null. When it is true, each is a
        // separate reader over the same provider resources.
        if (includeAppResources) {
            firstExtraReader = new DataItemReader(resources);
            secondExtraReader = new DataItemReader(resources);
        } else {
            firstExtraReader = null;
            secondExtraReader = null;
        }
        instance = ComplicationDataUtils.newComplication(message, resourceReader, firstExtraReader, secondExtraReader, contextReader, packageDescriptor, providerFetcher);
        return instance;
    }
}
