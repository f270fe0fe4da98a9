/*
 * Exposes a Scrollable's scale as a float property named "scale", reading getScale and writing
 * setScale on the cast target.
 */
package unnamed;

import android.util.FloatProperty;

final class ScaleProperty extends FloatProperty {

  public ScaleProperty() {
    super("scale");
  }

  @Override
  public Object get(Object scrollable) {
    return ((Scrollable) scrollable).getScale();
  }

  @Override
  public void setValue(Object scrollable, float value) {
    ((Scrollable) scrollable).setScale(value);
  }
}
