/*
 * Handles the long-press callback for AmbientLongPressRecognizer. It accepts the press only within
 * a central zone, marks the owner as long-pressed, and asks for the watch face picker when a
 * controller is available. The zone uses the view size sampled at ACTION_DOWN and the coordinates
 * of the first pointer.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.watchfaces.WatchFaceController;
import com.google.android.clockwork.sysui.events.WatchFacePickerLaunchEvent;
import com.google.android.clockwork.sysui.mainui.module.watchface.WatchFaceModule;

final class LongPressListener extends GestureDetector.SimpleOnGestureListener {
  final AmbientLongPressRecognizer owner;

  /**
   * Determines whether a long press gesture is acceptable based on the distance of the touch from
   * the center of the watch face.
   */
  @Override
  public final void onLongPress(MotionEvent event) {
    float x = event.getX(0);
    float y = event.getY(0);
    AmbientLongPressRecognizer recognizer = owner;
    int width = recognizer.viewWidth;
    int height = recognizer.viewHeight;
    GestureHost layoutPolicy = recognizer.host;
    boolean valid;
    // Offsets are normalized so the centre is 0 and the edges are ±1: (x - cx) * 2 / width. A
    // round screen accepts presses within 0.6 of the radius. For example, with a 400x400 view, a
    // press at (320, 200) gives 0.6 and is accepted, while (330, 200) gives 0.65 and is rejected.
    // Square screens test each axis separately, which accepts a central box.
    if (layoutPolicy.isRound) {
      int cx = width / 2;
      int cy = height / 2;
      valid =
          !(Math.hypot(((x - cx) + (x - cx)) / width, ((y - cy) + (y - cy)) / height) > 0.6f);
    } else {
      valid = !(Math.abs((((x - (width / 2)) + (x - (width / 2))) / width)) > 0.6f)
          && !(Math.abs((((y - (height / 2)) + (y - (height / 2))) / height)) > 0.6f);
    }
    // A rejected press leaves longPressed false, so the recognizer keeps returning ACTION_IGNORE.
    if (!valid) {
      return;
    }
    owner.longPressed = true;
    if (owner.ambientController != null) {
      MultiTargetHolder handler = owner.ambientController;
      // The holder's field must be a WatchFaceModule; the picker event is emitted only when that
      // module has a controller.
      WatchFaceModule module = (WatchFaceModule) handler.a;
      WatchFaceController controller = module.watchFaceController;
      if (controller != null) {
        controller.moduleBus.emit(WatchFacePickerLaunchEvent.entryLongPress);
      }
    }
  }

  public LongPressListener(AmbientLongPressRecognizer owner) {
    super();
    this.owner = owner;
  }
}
