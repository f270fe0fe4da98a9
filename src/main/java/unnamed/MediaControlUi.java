/*
 * Presents the media controls screen. The icons and descriptions are loaded in the constructor,
 * while the views and mediaFetcher are public fields that must be set before setPlaying, clear or
 * loadArtwork run. setPlaying enters ambient display by hiding the artwork, buttons and progress
 * bar and passing the ambient flag to the text views and the ambient play button; clear restores
 * them. Button images go through setButtonImage, and sendInteractionEvent reports user actions
 * through the Shim.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.clockwork.sysui.common.views.ambient.AmbientableImageButton;
import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;

public final class MediaControlUi implements MediaControlsView {
    public AmbientableImageButton ambientPlayButton;
    public String artworkKey;
    public ImageView artworkView;
    private final Shim interactionSink;
    public ImageUriViewModel mediaFetcher;
    public ImageButton nextButton;
    public final Drawable pauseIcon;
    public final Drawable playIcon;
    public ProgressBar progressBar;
    public ImageButton previousButton;
    public ImageButton primaryButton;
    public ImageButton secondaryButton;
    public String artworkToken;
    /** Name of the custom action whose icon is being fetched for the primary button. */
    public String pendingActionName;
    public AmbientableTextView subtitleView;
    public AmbientableTextView titleView;
    private final Context context;
    public final Drawable nextIcon;
    public final Drawable previousIcon;
    public final Drawable ambientPlayIcon;
    public final Drawable ambientPauseIcon;
    public final String playDescription;
    public final String pauseDescription;
    public MediaControlUi(Activity activity, Shim callback) {
        super();
        this.context = activity;
        this.interactionSink = callback;
        // Two play and pause icon pairs are loaded: the standard ones and the ambient ones.
        this.playIcon = activity.getDrawable(2131231342);
        this.pauseIcon = activity.getDrawable(2131231343);
        this.previousIcon = activity.getDrawable(2131231339);
        this.nextIcon = activity.getDrawable(2131231340);
        this.ambientPlayIcon = activity.getDrawable(2131231529);
        this.ambientPauseIcon = activity.getDrawable(2131231527);
        this.playDescription = activity.getString(2132017266);
        this.pauseDescription = activity.getString(2132017265);
    }

    public static void setButtonImage(ImageButton button, Drawable image, String description) {
        button.setImageDrawable(image);
        button.setContentDescription(description);
        // A null image also makes the button unclickable and hidden from accessibility services,
        // so an empty slot can't be tapped or announced; the description is still set.
        if(image == null) {
            button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            button.setClickable(false);
        }
        else {
            button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            button.setClickable(true);
        }
    }

    @Override
    public final void setPlaying(boolean ambient) {
        this.artworkView.setVisibility(View.GONE);
        this.subtitleView.onAmbientModeChanged(ambient);
        this.titleView.onAmbientModeChanged(ambient);
        this.ambientPlayButton.onAmbientModeChanged(ambient);
        this.primaryButton.setVisibility(View.GONE);
        this.secondaryButton.setVisibility(View.GONE);
        this.previousButton.setVisibility(View.GONE);
        this.nextButton.setVisibility(View.GONE);
        // The bar's running animation is canceled before it is hidden; clear shows the bar again
        // without restarting the animation.
        this.progressBar.animate().cancel();
        this.progressBar.setVisibility(View.GONE);
    }

    public final void loadArtwork(String mediaId, String mediaType) {
        // A null mediaId returns before artworkToken changes, so the previous token stays.
        if(mediaId == null) {
            return;
        }

        this.artworkToken = mediaType;
        ImageUriViewModel mediaFetcher = this.mediaFetcher;
        // The fetched drawable lands in fallbackArtwork, not in artwork.
        mediaFetcher.loadDrawable(mediaId, mediaFetcher.fetchArtworkToken(mediaId), mediaFetcher.fallbackArtwork);
    }

    @Override
    public final void clear() {
        this.artworkView.setVisibility(View.VISIBLE);
        this.subtitleView.onAmbientExit();
        this.titleView.onAmbientExit();
        this.ambientPlayButton.onAmbientExit();
        this.primaryButton.setVisibility(View.VISIBLE);
        this.secondaryButton.setVisibility(View.VISIBLE);
        this.previousButton.setVisibility(View.VISIBLE);
        this.nextButton.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public final void sendInteractionEvent() {
        // MediaClickListener calls this after each play, slot and volume action, passing
        // MEDIA_CONTROL_UI_INTERACTION to the Shim.
        this.interactionSink.registerObserver(WearEvent.MEDIA_CONTROL_UI_INTERACTION);
    }

    public final void setPrimaryButton(Drawable image, String description) {
        // Both setters share setButtonImage, so a null image disables either button the same way.
        MediaControlUi.setButtonImage(this.primaryButton, image, description);
    }

    public final void setSecondaryButton(Drawable image, String description) {
        MediaControlUi.setButtonImage(this.secondaryButton, image, description);
    }
}
