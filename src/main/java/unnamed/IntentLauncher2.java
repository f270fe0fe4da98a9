package unnamed;

import android.content.Intent;

/**
 * Four intent operations; each implementation decides how each is carried out.
 */
public interface IntentLauncher2 {
    boolean canHandle(Intent intent);

    void launch(Intent intent);

    void openUrl(String url);

    void startService(Intent intent);
}
