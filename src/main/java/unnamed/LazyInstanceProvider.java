package unnamed;

import android.content.Context;

/**
 * Default supplier implementation for objects provided by a {@link SingletonProvider}.
 */
final class LazyInstanceProvider implements InstanceSupplier {
  private final Context context;
  final SingletonProvider owner;

  /**
   * Constructs an implementation for creating objects of the owner's factory.
   *
   * @param context {@link Context} from which to obtain any additional objects or information
   *     needed to create an instance.
   */
  public LazyInstanceProvider(SingletonProvider owner, Context context) {
    this.owner = owner;
    NullChecks.checkNotNull(context);
    this.context = context;
  }

  /**
   * Calls the factory every time this runs. Nothing is cached in this class.
   */
  @Override
  public Object get() {
    return this.owner.factory.createNewInstance(this.context);
  }
}
