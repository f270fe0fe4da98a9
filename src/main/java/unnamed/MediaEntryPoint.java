package unnamed;

import com.google.android.clockwork.home.media.MediaControlActivity;
import com.google.android.clockwork.home.media.MediaControlGatewayActivity;

/** Injects the fields of the media controls activity and its gateway. AppComponent implements it. */
public interface MediaEntryPoint {
    void injectMediaControlActivity(MediaControlActivity activity);

    void injectMediaControlGatewayActivity(MediaControlGatewayActivity activity);
}
