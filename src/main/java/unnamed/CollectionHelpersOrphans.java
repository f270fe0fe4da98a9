package unnamed;

import com.google.common.base.Preconditions;
import java.util.HashMap;
import kotlin.jvm.functions.Function2;

/**
 * The CollectionHelpers members that nothing calls and whose types (AccessLevel, FilteredIterable)
 * are declared nowhere (split from it). Out of the build.
 */
public final class CollectionHelpersOrphans {
    public static void registerFactory(DataStoreFactory dataStoreFactory, HashMap<String, DataStoreFactory> factories) {
        String id = dataStoreFactory.getId(AccessLevel.ALLOWED);
        // A duplicate ID throws and leaves the existing registration in place.
        Preconditions.checkArgument(!factories.containsKey(id), "There is already a factory registered for the ID %s", id);
        factories.put(id, dataStoreFactory);
    }

    public static Iterable filter(Iterable iterable, Function2 function2) {
        Preconditions.checkNotNull(iterable);
        Preconditions.checkNotNull(function2);
        return new FilteredIterable(iterable, function2);
    }

    /** Nothing calls it, and its key type is declared nowhere. */
    public static ImageResourceLoaderOrphans newRegistry(Executor executor, ApiKey apiKey, HashMap loaderMap, SingletonHolder imageCache) {
        return new ImageResourceLoaderOrphans(executor, apiKey, imageCache, loaderMap);
    }
}
