/*
 * Routes connection callbacks for one of two connection types, picked by the kind given at
 * construction. Kind 0 expects a DefaultConnection target and posts tagged work to its service
 * controller's handler. Any other kind expects a SyncConnection and only acts on close. Each
 * callback casts target according to kind, so a kind paired with the other connection type throws
 * ClassCastException.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.setup.wearable.SetupService;

public final class ControllerTask implements ResultCallback {
   /**
    * Selects the branch in both callbacks: 0 for the DefaultConnection path, any other value for
    * the SyncConnection path.
    */
   private final int kind;
   /**
    * Public because SetupController reads the DefaultConnection's id, current task, transport and
    * service controller through it.
    */
   public final Object target;

   public ControllerTask(DefaultConnection connection, int kind) {
      this.kind = kind;
      this.target = connection;
   }

   public ControllerTask(SyncConnection connection, int kind) {
      this.kind = kind;
      this.target = connection;
   }

   @Override
   public final void onClosed() {
      // Kind 0 posts tag 16 to the setup service; any other kind tells the SyncConnection's
      // service controller that the connection ended.
      switch (this.kind) {
      default:
         ((SyncConnection) this.target).controller.onConnectionStopped();
         break;
      case 0:
         Object listener = this.target;
         MultiTargetHolder controller = ((DefaultConnection) listener).serviceController;
         ((SetupService) controller.a).handler.post(new TaggedRunnable(controller, (Connection) listener, 16));
      }

   }

   @Override
   public final void onReady() {
      switch (this.kind) {
      case 0:
         DefaultConnection connection = (DefaultConnection) this.target;
         // Stamps the activity time from the channel clock, posts tag 15, then synchronously asks
         // the connection to process its next task; the posted runnable runs later on the handler.
         connection.lastActiveTime = connection.channel.now();
         Object listener = this.target;
         MultiTargetHolder controller = ((DefaultConnection) listener).serviceController;
         ((SetupService) controller.a).handler.post(new TaggedRunnable(controller, (Connection) listener, 15));
         ((DefaultConnection) this.target).processNextTask();
      // Kind 0 falls through into this empty default, so readiness is ignored for every non-zero
      // kind.
      default:
      }
   }
}
