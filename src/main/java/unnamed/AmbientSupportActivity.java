package unnamed;

import android.os.Bundle;

import androidx.wear.ambient.AmbientModeSupport;
import androidx.wear.ambient.AmbientModeSupport$AmbientController;

/**
 * Hands out one ambient callback for the whole life of the activity.
 */
public class AmbientSupportActivity extends ActivityContext implements AmbientModeSupport.AmbientCallbackProvider {
   public AmbientModeSupport$AmbientController ambientController;
   private final AmbientModeSupport.AmbientCallback ambientCallback = new AmbientCallbackAdapter(this);

   // Attaches the ambient mode fragment once and keeps its controller
   public final void setUpAmbient() {
      BackStackEntry manager = getBackStackEntry();
      // Looking up the fixed tag first stops a recreated activity from adding a second ambient
      // fragment.
      AmbientModeSupport existing = (AmbientModeSupport)manager.findByTag("android.support.wearable.ambient.AmbientMode");
      AmbientModeSupport support = existing;
      if (existing == null) {
         support = new AmbientModeSupport();
         TransactionBuilder transaction = manager.beginTransaction();
         transaction.add(support, "android.support.wearable.ambient.AmbientMode");
         transaction.commit();
      }

      this.ambientController = support.c;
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
