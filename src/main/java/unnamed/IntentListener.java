/*
 * A listener that is handed an Intent through its single handle method.
 */
package unnamed;

import android.content.Intent;

public interface IntentListener {
    void handle(Intent intent);
}
