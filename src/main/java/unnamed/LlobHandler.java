/*
 * Runs on the main looper and turns messages into listener calls. Message 1 moves to state 2 and
 * reports false, and message 2 moves to state 1 and reports true. Message 3 swaps in the listener,
 * and a null listener resets the state to 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class LlobHandler extends Handler {
   private OffBodyListener callback;
   private int state;

   public LlobHandler(Looper looper) {
      super(looper);
   }

   // Notifies the listener only on transitions; state 0 is reported to nobody
   private final void updateState(int newState) {
      if (this.state != newState) {
         if (newState != 0) {
            boolean isStateOne;
            if (newState == 1) {
               isStateOne = true;
            } else {
               isStateOne = false;
            }

            this.callback.onOffBodyChanged(isStateOne);
         }

         this.state = newState;
      }
   }

   @Override
   public final void handleMessage(Message message) {
      try {
         switch(message.what) {
         case 1:
            this.updateState(2);
            break;
         case 2:
            this.updateState(1);
            break;
         case 3:
            this.callback = (OffBodyListener)message.obj;
            if (this.callback == null) {
               this.updateState(0);
            }
            break;
         default:
            throw new IllegalArgumentException(MessageFormatter.appendMessageWhat(message, "Unknown message "));
         }
      } catch (NullPointerException e) {
         LogUtil.error("LlobDetector", "offBodyCallback was null but detector was still registered.");
      }
   }
}
