package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.os.Bundle;

import androidx.wear.ambient.AmbientModeSupport;

/**
 * Hands out one ambient callback for the whole life of the activity.
 */
public class AmbientSupportActivity extends FragmentActivity implements AmbientModeSupport.AmbientCallbackProvider {
   public AmbientModeSupport.AmbientController ambientController;
   private final AmbientModeSupport.AmbientCallback ambientCallback = new AmbientCallbackAdapter(this);

   // Attaches the ambient mode fragment once and keeps its controller; the library looks up its
   // fixed tag first, so a recreated activity does not add a second ambient fragment.
   public final void setUpAmbientMode() {
      this.ambientController = AmbientModeSupport.attach(this);
   }

   @Override
   public final AmbientModeSupport.AmbientCallback getAmbientCallback() {
      return this.ambientCallback;
   }

   /**
    * These hooks are empty by default. Subclasses override only the ones they need.
    */
   public void onAmbientEnter(Bundle ambientDetails) {
   }

   public void onAmbientExit() {
   }

   public void onAmbientUpdate() {
   }

   public void onOffloadInvalidated() {
   }
}
