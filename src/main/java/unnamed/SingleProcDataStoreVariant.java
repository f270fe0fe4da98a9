/*
 * Singleton DataStoreFactory for the "singleproc" variant that builds a FileDataStore from a
 * config, choosing the proto extension registry by a config flag.
 */
package unnamed;

import java.util.concurrent.Executor;
import com.google.common.base.Preconditions;

public final class SingleProcDataStoreVariant extends DataStoreFactory {

  public static final DataStoreFactory instance = new SingleProcDataStoreVariant();

  @Override
  public final String getName(ProcessPolicy processPolicy) {
    Preconditions.checkNotNull(processPolicy);
    return "singleproc";
  }

  @Override
  public final FileDataStore create(
      DataStoreConfig config,
      String fileNameWithoutDir,
      Executor ioExecutor,
      FileStorage accessChecker,
      ProcessPolicy processPolicy) {

    // processPolicy must be non-null even though create does not otherwise read it.
    Preconditions.checkNotNull(processPolicy);

    final ProtoExtensionRegistry extensionRegistry =
        config.useGeneratedExtensionRegistry ? ProtoExtensionRegistry.generatedRegistry() : ProtoExtensionRegistry.EMPTY;

    ProtoSerializer2 serializer =
        new ProtoSerializer2(
            config.schema,
            extensionRegistry);
    // The serializer is built from the config's schema and the registry chosen above.
    return new FileDataStore(
        fileNameWithoutDir,
        CommonUtils.immediateFuture(config.uri),
        serializer,
        ioExecutor,
        accessChecker,
        config.handler);
  }

  private SingleProcDataStoreVariant() {}
}
