/*
 * Static factories that build data-layer readers and writers, a local node ID provider, and the
 * auto-time config and executor factory from a Context. The reader and writer factories wrap a
 * client taken from ClientFactory or a new WearableClient. The config and executor factory are
 * fetched through keyed getters that take the context.
 */
package unnamed;

import android.content.Context;

/**
 * Members of AndroidModule that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class AndroidModuleOrphans {

  public static final AutoTimeConfig provideAutoTimeConfig(Context context) {
    return (AutoTimeConfig) AutoTimeConfigImpl.KEY.get(context);
  }

  public static final DataMapHelper provideDataItemBuilder() {
    DataMapHelper dataMapHelper = new DataMapHelper(null, null);
    return dataMapHelper;
  }

    public static final LocalNodeIdProvider provideLocalNodeIdProvider(final Context context, final ExecutorFactory executorFactory) {
        return new LocalNodeIdProvider(ClientFactory.createNodeSource(context), executorFactory);
    }

    /**
     * Same body as provideSecondaryDataItemReader below: each call wraps whatever
     * ClientFactory.createClient returns for the context.
     */
    public static final DataItemReader provideDataItemReader(final Context context) {
        return new DataItemReader(ClientFactory.createClient(context));
    }

    public static final DataItemReader provideSecondaryDataItemReader(final Context context) {
        return new DataItemReader(ClientFactory.createClient(context));
    }

    /**
     * Unlike the two readers above, it wraps the client from createDataClient.
     */
    public static final DataItemReader provideDataClientReader(final Context context) {
        return new DataItemReader(ClientFactory.createDataClient(context));
    }

  public static final DataItemService provideListenableDataApiWriter(Context context) {
    return new ListenableDataApiWriter(ClientFactory.createDataClient(context));
  }

  public static final MessageSender provideListenableMessageApiWriter(Context context) {
     return new ListenableMessageApiWriter(new WearableClient(context, WearableApi.API, (byte[]) null));
   }

  public static final ExecutorFactory provideExecutorFactory(Context context) {
    return (ExecutorFactory) ExecutorManager.flags.get(context);
  }

}
