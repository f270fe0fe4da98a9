package unnamed;

import android.os.Bundle;

/**
 * Playback commands for the current top media item. Play and pause broadcasts are routed here.
 */
public interface MediaActionListener2 {
    void onCustomAction(String str, Bundle bundle);

    void onPause();

    void onPlay();

    void onSeekTo(int i);

    /** Skips to the next item. */
    void onStop();

    void onSkipPrevious();
}
