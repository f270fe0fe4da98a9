/*
 * Executor that runs each command asynchronously by posting it to a Handler, by default one bound
 * to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
   private final Handler handler;

   MainThreadExecutor() {
      this(new Handler(Looper.getMainLooper()));
   }

   public MainThreadExecutor(Handler handler) {
      this.handler = handler;
   }

   /**
    * The command runs later on the handler's thread, and the boolean returned by post is ignored.
    */
   public void execute(Runnable command) {
      this.handler.post(command);
   }
}
