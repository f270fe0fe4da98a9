/*
 * A callback that receives an Intent to act on.
 */
package unnamed;

import android.content.Intent;

public interface IntentCallback {
    void handle(Intent intent);
}
