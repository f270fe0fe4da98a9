/*
 * Resolves one flag's value lazily and caches it until the package's publisher reports a higher
 * count. Both get, which uses the shared context, and getValue, which uses the caller's
 * application context, go through loadValue. loadValue registers the package once. When the count
 * is stale, it reads the flag through the shared direct-boot reader if one exists, otherwise from
 * the account-scoped package snapshot, parses it and falls back to the default.
 */
package unnamed;

import com.google.common.base.Optional;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;

public final class PhenotypeFlag implements Provider {
  // Assigned in the static block so that reading it initializes this class.
  public static final int CLASS_INIT;
  private static volatile PreloadHolder cache;
  private final String flagName;
  private final String configPackage;
  private final Object defaultValue;
  private final FlagStorage storage;
  private volatile Publisher snapshot;
  private volatile Object cachedValue;
  /**
   * Starts at -1 so a publisher count of 0 still counts as newer and forces the first load.
   */
  private volatile int cachedVersion = -1;

  private final Object loadValue(PhenotypeContext context) {
    Object flagValue;
    // Volatile fields are copied to locals; when the snapshot is set and the cached value is
    // current and non-null, the lock is skipped.
    Object cached = this.cachedValue;
    int version = this.cachedVersion;
    if (snapshot == null || version < snapshot.count() || cached == null) {
      synchronized (this) {
        if (snapshot == null) {
          PhenotypeContext.ensureInitialized();
          snapshot = ((PackageRegistry) this.storage).registerPackage(context, this.configPackage).publisher;
        }
        // Rechecked under the lock so callers that raced past the fast path load only once per
        // count.
        if (this.cachedVersion < snapshot.count()) {
          cachedVersion = snapshot.count();
          PackageRegistry storage = (PackageRegistry) this.storage;
          String pkg = this.configPackage;
          String flagName = this.flagName;
          PhenotypeContext.ensureInitialized();
          Context appContext = context.appContext;
          Optional registry = PackageRegistry.sharedRegistry;
          if (registry == null) {
            // Double-checked creation of the shared reader, guarded by the PackageRegistry class
            // lock.
            synchronized (PackageRegistry.class) {
              if (PackageRegistry.sharedRegistry == null) {
                PackageRegistry.sharedRegistry = DirectBootReaders.create(appContext);
              }
              registry = PackageRegistry.sharedRegistry;
            }
          }
          if (registry.isPresent()) {
            Uri directBootUri = PackageNames.contentUri(pkg);
            String value = ((FlagContentReader) registry.get()).query(directBootUri, null, null, flagName);
            if (value == null) {
                flagValue = null;
            } else {
                try {
                    flagValue = storage.primaryStore.parse(value);
                } catch (IllegalArgumentException | IOException e) {
                    Log.e("PhenotypeCombinedFlags",
                            "Invalid Phenotype flag value for flag ".concat(flagName), e);
                    flagValue = null;
                }
            }
          } else {
              flagValue = null;
          }
          String accountsPkg = PackageNames.accountScopedPackage(context.appContext, pkg);
          if (storage.directBootAware) {
            // A direct-boot-aware flag whose package resolves to a different account-scoped name
            // fails with IllegalStateException.
            Preconditions.checkState(accountsPkg.equals(pkg), "DirectBoot aware package %s can not access account-scoped flags.", accountsPkg);
          }
          ListeningExecutorService taskExecutor = (ListeningExecutorService) context.executor();
          ListenableFuture task = taskExecutor.submit(new ConfigPackageCheck(context, accountsPkg));
          CommonUtils.addDirectCallback(task);
          PhenotypeSnapshot holder = storage.registerPackage(context, accountsPkg);
          Object accountsValue = holder.getFlag(flagName);
          Object accountsFlag = null;
          if (accountsValue != null) {
            try {
              accountsFlag = storage.secondaryStore.parse(accountsValue);
            } catch (ClassCastException | IOException e) {
              Log.e("PhenotypeCombinedFlags", "Invalid Phenotype flag value for flag ".concat(flagName), e);
            }
          }
          // When the direct-boot reader exists its result wins even if null, so the account value
          // applies only without the reader. Example: a reader that returns null, with the account
          // snapshot holding a value, gives the default.
          if (true != registry.isPresent()) {
            flagValue = accountsFlag;
          }
          cachedValue = flagValue == null ? defaultValue : flagValue;
        }
        cached = this.cachedValue;
      }
    }
    return cached;
  }

  public final Object getValue(Context context) {
    Context applicationContext = context.getApplicationContext();
    Preconditions.checkNotNull(applicationContext);
    return loadValue(PhenotypeContext.forContext(applicationContext));
  }

  @Override
  public final Object get() {
    Object obj = PhenotypeContext.lock;
    ContextState.accessed = true;
    if (ContextState.tracker == null) {
      ContextState.tracker = new ContextAccessTracker();
    }
    Context context = PhenotypeContext.sharedContext;
    if (context != null) {
      return loadValue(PhenotypeContext.forContext(context));
    }
    ContextState.onMissingContext();
    throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
  }

  public PhenotypeFlag(String pkg, String flag, Object defaultVal, FlagStorage registry) {
    // Because the default is non-null, a finished load never caches null.
    Preconditions.checkNotNull(defaultVal);
    this.configPackage = pkg;
    this.flagName = flag;
    this.defaultValue = defaultVal;
    this.storage = registry;
  }

  static {
    CLASS_INIT = 0;
    cache = new PreloadHolder(Preloader.ZERO_INSTANCE);
  }
}
