/*
 * File helpers for the phenotype module: recursive deletion, and opening a data store on the
 * all-accounts file. The store loader is created once, on first use, and shared by every later
 * open call.
 */
package unnamed;

import com.google.common.base.Optional;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class PhenotypeFiles {
    public static final ConcurrentMap registry;
    private static final Publisher cache;
    private static final Object lock = new Object();
    private static volatile ImageResourceLoader store;

    static {
        registry = new ConcurrentHashMap();
        store = null;
        cache = new Publisher(ConfigFlagsMessage.defaultInstance);
    }

    /**
     * Deletes children depth-first. After the first child that fails, the && short-circuits, so
     * the remaining children are not attempted and the directory itself is kept, returning false.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            boolean z = true;
            for (File file2 : file.listFiles()) {
                z = (z) && deleteRecursively(file2);
            }
            if (!z) {
                return false;
            }
        }
        return file.delete();
    }

    public static DataStoreHolder openAccountsStore(PhenotypeContext account) {
        DataStoreConfigBuilder builder = DataStoreConfig.builder();

        FileUriBuilder uriBuilder = FileUris.builder(account.context);
        uriBuilder.setModule("phenotype");
        uriBuilder.setFileName("all_accounts.pb");
        builder.setUri(uriBuilder.build());
        builder.setSchema(ConfigFlagsMessage.defaultInstance);
        // Every store opened here shares the same static publisher instance.
        builder.publisher = Optional.of(cache);
        builder.applyDefaults();

        DataStoreConfig config = builder.build();

        // Double-checked locking on the volatile loader. The executor and storage come from
        // whichever account arrives first, and later calls reuse that loader even with a different
        // account.
        ImageResourceLoader loader = store;
        if (loader == null) {
            synchronized (lock) {
                loader = store;
                if (loader == null) {
                    SingletonHolder singleton = SingletonHolder.INSTANCE;
                    HashMap map = new HashMap();
                    ScheduledExecutor executor = account.executor();
                    FileStorage storage = account.storage();
                    StoreFactories.addBackends(DefaultBackends.DEFAULT, map);
                    loader = StoreFactories.create(executor, storage, map, singleton);
                    store = loader;
                }
            }
        }
        return loader.open(config);
    }

}
