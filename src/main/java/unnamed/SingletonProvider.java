package unnamed;

import android.content.Context;

/**
 * KeyedCache implementation which keeps a single instance of an object per key.
 * Instance and key are associated the first time an instance is requested for a key.
 */
public final class SingletonProvider extends KeyedCache {
  public final InstanceFactory<?> factory;
  /**
   * Volatile so that a thread taking the unlocked fast path sees a fully constructed provider.
   */
  private volatile LazyInstanceProvider instance;
  private final String key;

  /**
   * Constructs a provider for objects created by the given factory, and associated with the given
   * key.
   */
  public SingletonProvider(InstanceFactory<?> factory, String key) {
    NullChecks.checkNotNull(factory);
    this.factory = factory;
    NullChecks.checkNotNull(key);
    this.key = key;
  }

  /**
   * Returns an instance of the object associated with the key specified at creation time, or
   * creates and returns it if it does not yet exist.
   *
   * @param context {@link Context} from which to obtain any additional objects or information
   *     needed to create an instance.  The application context will be extracted and retained
   *     by this provider if it is non-null; otherwise the given context will be retained
   *     by this provider.
   */
  public Object getInstance(Context context) {
    NullChecks.checkNotNull(context);

    LazyInstanceProvider localProvider = this.instance;
    if (localProvider == null) {
      synchronized (this.valueLock) {
        // Checked again under the lock, because another thread may have set it after the first
        // check.
        localProvider = this.instance;
        if (localProvider == null) {
          // The application context is kept when available. Once set, contexts passed in later
          // calls are not used.
          Context applicationContext = context.getApplicationContext();
          if (applicationContext != null) {
            localProvider = this.instance = new LazyInstanceProvider(this, applicationContext);
          } else {
            localProvider = new LazyInstanceProvider(this, context);
            this.instance = localProvider;
          }
        }
      }
    }
    // The key is fixed at construction, so every call looks up the same entry.
    return super.get(localProvider, key);
  }

  /** getInstance under the other name the code calls it by. */
  public Object get(Context context) {
    return getInstance(context);
  }
}
