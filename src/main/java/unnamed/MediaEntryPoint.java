package unnamed;

import com.google.android.clockwork.home.media.MediaControlActivity;

/** Injects the fields of the media controls activity. AppComponent implements it. */
public interface MediaEntryPoint {
    void injectMediaControlActivity(MediaControlActivity activity);
}
