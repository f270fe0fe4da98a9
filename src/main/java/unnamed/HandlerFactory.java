/*
 * Creates an Android Handler from a Handler.Callback supplied by the caller.
 */
package unnamed;

import android.os.Handler;

public interface HandlerFactory {
   Handler createHandler(Handler.Callback callback);
}
