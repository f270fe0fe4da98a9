/*
 * Exposes a Scrollable's scroll offset as an int property named "scroll", reading getScrollOffset
 * and writing setScrollOffset on the cast target.
 */
package unnamed;

import android.util.IntProperty;

final class ScrollProperty extends IntProperty {

  public ScrollProperty() {
    super("scroll");
  }

  @Override
  public Object get(Object scrollable) {
    return ((Scrollable) scrollable).getScrollOffset();
  }

  @Override
  public void setValue(Object scrollable, int value) {
    ((Scrollable) scrollable).setScrollOffset(value);
  }
}
