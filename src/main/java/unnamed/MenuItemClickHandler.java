/*
 * Binds a menu item click to a public method, named at construction, on a target object; the
 * method is resolved once by reflection and invoked on each click.
 */
package unnamed;

import android.view.InflateException;
import android.view.MenuItem;

import java.lang.reflect.Method;

final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
  private static final Class[] PARAM_TYPES;
  private final Object target;
  private Method method;

  public MenuItemClickHandler(Object target, String methodName) {
    this.target = target;
    Class c = target.getClass();

    try {
      // getMethod finds only public methods, inherited ones included, taking exactly one MenuItem;
      // any failure becomes an InflateException that keeps the cause.
      this.method = c.getMethod(methodName, PARAM_TYPES);
    } catch (Exception e) {
      InflateException ex =
          new InflateException(
              "Couldn't resolve menu item onClick handler "
                  + methodName
                  + " in class "
                  + c.getName());
      ex.initCause(e);
      throw ex;
    }
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    try {
      // Only a primitive boolean return is passed back; void or any other return type, boxed
      // Boolean included, reports the click as handled.
      if (this.method.getReturnType() == Boolean.TYPE) {
        return (Boolean) this.method.invoke(this.target, item);
      } else {
        this.method.invoke(this.target, item);
        return true;
      }
    } catch (Exception e) {
      // Reflection errors and exceptions thrown by the handler itself are rethrown unchecked.
      throw new RuntimeException(e);
    }
  }

  static {
    PARAM_TYPES = new Class[] {MenuItem.class};
  }
}
