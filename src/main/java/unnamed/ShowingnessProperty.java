/*
 * Exposes a WatchFacePreviewView's showingness as an android.util.Property, reading the field
 * directly and writing through setShowingness.
 */
package unnamed;

import android.util.Property;

import com.google.android.clockwork.home.module.watchfacepicker.preview.WatchFacePreviewView;

public final class ShowingnessProperty extends Property {

  public ShowingnessProperty(Class floatClass, String name) {
    super(floatClass, name);
  }

  @Override
  public final Object get(Object object) {
    WatchFacePreviewView preview = (WatchFacePreviewView) object;
    int i = WatchFacePreviewView.INITIAL_SHOWINGNESS;
    return preview.showingness;
  }

  @Override
  public final void set(Object object, Object value) {
    WatchFacePreviewView watchFacePreviewView = (WatchFacePreviewView) object;
    // The value must be a non-null Float; anything else fails the cast or the unboxing.
    float showingness = (Float) value;
    int i = WatchFacePreviewView.INITIAL_SHOWINGNESS;
    watchFacePreviewView.setShowingness(showingness);
  }
}
