/*
 * Takes a screen brightness mode read in the background. If it differs from the
 * BrightnessModeModule's cached mode, the listener stores it and posts a fresh event on the
 * module's bus. An equal value posts nothing, and a failure is ignored.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import java.util.concurrent.Future;

public final class BrightnessModeListener extends AbstractCwFutureListener {
   final MultiTargetHolder controller;

   @Override
   public final void onFailure(Throwable error) {
   }

   @Override
   public final void onSuccess(Object data) {
      Integer value = (Integer)data;
      MultiTargetHolder controller = this.controller;
      int mode = value;
      BrightnessModeModule module = (BrightnessModeModule)controller.a;
      if (module.brightnessMode != mode) {
         module.brightnessMode = mode;
         module.bus.postEvent(module.produceEvent());
      }

   }

   public BrightnessModeListener(Future future, MultiTargetHolder controller) {
      super("ReadScreenBrightnessMode.Listener", future);
      this.controller = controller;
   }
}
