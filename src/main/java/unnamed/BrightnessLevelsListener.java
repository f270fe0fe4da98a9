/*
 * Receives the screen brightness levels read in the background and sorts them ascending. It stores
 * them as an int array in brightnessSteps on the BrightnessController held by the
 * MultiTargetHolder. An empty list is first filled with two fixed levels.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

public final class BrightnessLevelsListener extends AbstractCwFutureListener {
   final MultiTargetHolder controller;

   /**
    * Failures are dropped, so brightnessSteps keeps whatever value it had.
    */
   @Override
   public final void onFailure(Throwable error) {
   }

   @Override
   public final void onSuccess(Object data) {
      List levels = (List)data;
      Object target = this.controller.a;
      if (levels.isEmpty()) {
         LogUtil.warn("ScreenBrightness", "Can't read screen brightness levels. Falling back to simple set.");
         Integer level = 150;
         levels.add(level);
         level = 254;
         levels.add(level);
      }

      Collections.sort(levels);
      int[] steps = CommonUtils.toIntArray(levels);
      ((BrightnessController)target).brightnessSteps = steps;
   }

   public BrightnessLevelsListener(Future future, MultiTargetHolder controller) {
      super("ReadScreenBrightnessLevels.Listener", future);
      this.controller = controller;
   }
}
