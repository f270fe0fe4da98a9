package unnamed;

import android.os.Binder;

/**
 * A binder that only carries an interface descriptor and serves no calls; binding to it exists
 * only to raise the binding process's priority.
 */
public final class PlaceholderBinder extends Binder {
  public PlaceholderBinder(String descriptor) {
    attachInterface(null, descriptor);
  }
}
