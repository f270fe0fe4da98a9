/*
 * Declares the contract for naming a store under a process policy and building a FileDataStore
 * from config, name, executor and storage.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class DataStoreFactory
{
    public abstract String getName(ProcessPolicy policy);

    public abstract FileDataStore create(final DataStoreConfig config, final String s, final Executor executor, final FileStorage apiKey, final ProcessPolicy policy);
}
