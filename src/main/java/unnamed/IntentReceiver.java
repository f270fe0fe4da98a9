/*
 * Single-method callback that hands an Intent to its implementation for handling.
 */
package unnamed;

import android.content.Intent;

public interface IntentReceiver {

    void onIntent(Intent intent);
}
