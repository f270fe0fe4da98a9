/*
 * Forwards each ambient-mode callback from the wear library to the matching hook on the
 * AmbientSupportActivity it was built with. The ambient details bundle is passed through unchanged
 * on enter. The hooks do nothing unless a subclass overrides them.
 */
package unnamed;

import android.os.Bundle;
import androidx.wear.ambient.AmbientModeSupport;


public final class AmbientCallbackAdapter extends AmbientModeSupport.AmbientCallback {
   public final AmbientSupportActivity activity;

   public AmbientCallbackAdapter(AmbientSupportActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAmbientOffloadInvalidated() {
      this.activity.onOffloadInvalidated();
   }

   @Override
   public final void onEnterAmbient(Bundle ambientDetails) {
      this.activity.onAmbientEnter(ambientDetails);
   }

   @Override
   public final void onExitAmbient() {
      this.activity.onAmbientExit();
   }

   @Override
   public final void onUpdateAmbient() {
      this.activity.onAmbientUpdate();
   }
}
