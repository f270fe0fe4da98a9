/*
 * Checks and launches intents, starts services and opens URLs.
 */
package unnamed;

import android.content.Intent;

public interface JoviIntentLauncher {
    boolean canHandle(Intent intent);

    void launch(Intent intent);

    void openUrl(String url);

    void startService(Intent intent);
}
