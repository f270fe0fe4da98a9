/*
 * Receives the outcome of writing one app's mute data and logs an error naming the app when the
 * write reports result 2.
 */
package unnamed;

import android.content.Context;

public final class MuteAppWriteCallback implements MuteCallback {
   public final AltModeApp app;
   public final IosMutedAppsHelper muteWriter;

   public MuteAppWriteCallback(IosMutedAppsHelper muteWriter, AltModeApp app) {
      this.muteWriter = muteWriter;
      this.app = app;
   }

   @Override
   public final void onResult(int result) {
      IosMutedAppsHelper writer = this.muteWriter;
      AltModeApp app = this.app;
      // Any other result is ignored; the label is resolved from resources only on this path.
      if (result == 2) {
         String label = writer.context.getResources().getString(app.getLabelResId());
         LogUtil.error("AltModeHelper", "Failed to write mute app data item. Leaving unblocked: " + label + " (" + app.getBundleId() + ")");
      }

   }
}
