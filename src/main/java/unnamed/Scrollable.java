/*
 * Something that scrolls to an absolute offset and scales; the two shared Property constants let
 * property-based animators drive either value.
 */
package unnamed;

import android.util.FloatProperty;
import android.util.IntProperty;

public interface Scrollable {

  int getScrollRange();

  int getScrollOffset();

  void setScrollOffset(int offset);

  float getScale();

  void setScale(float scale);

  IntProperty SCROLL_PROPERTY =
          new ScrollProperty();
  FloatProperty SCALE_PROPERTY =
          new ScaleProperty();
}
