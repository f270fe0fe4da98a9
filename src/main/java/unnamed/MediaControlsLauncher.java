package unnamed;

import android.content.Intent;

/**
 * Launches the media controls screen: holds the provider of the intent that opens it.
 */
public final class MediaControlsLauncher {
    public final IntentProvider intentProvider;

    public MediaControlsLauncher(IntentProvider intentProvider) {
        this.intentProvider = intentProvider;
    }

    /** Builds the intent that opens the media controls. */
    public interface IntentProvider {
        Intent getMediaControlsIntent();
    }
}
