/*
 * Adds result-intent handling and activity starts to remote input callbacks.
 */
package unnamed;

import android.content.Intent;

public interface RemoteInputIntentLauncher extends RemoteInputCallback {
    void handleResultIntent(Intent intent);

    void startActivity(Intent intent);
}
