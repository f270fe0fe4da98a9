package unnamed;

import android.content.Context;

/**
 * An object which knows how to create new instance(s) of an object.
 *
 * @param <T> the class of object this factory knows how to create.
 */
public interface InstanceFactory<T> {
  /**
   * Create a new instance of the desired object.
   *
   * @param context {@link Context} from which to obtain any additional objects or information
   *     needed to create an instance.
   */
  public T createNewInstance(Context context);
}
