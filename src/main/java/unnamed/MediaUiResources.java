package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Holds the play and pause icons, their descriptions and the previous and next descriptions, all
 * loaded once from the activity. Only playbackState can be reassigned.
 */
public final class MediaUiResources {
    public final Drawable playIcon;
    public final Drawable pauseIcon;
    public final String playDescription;
    public MediaButtonState playbackState;
    final String previousDescription;
    final String nextDescription;
    public final MediaControlUi presenter;
    public final String pauseDescription;
    public MediaUiResources(Activity activity, MediaControlUi presenter) {
        this.presenter = presenter;
        this.playIcon = activity.getDrawable(2131231345);
        this.pauseIcon = activity.getDrawable(2131231337);
        this.playDescription = activity.getString(2132017267);
        this.pauseDescription = activity.getString(2132017264);
        this.previousDescription = activity.getResources().getString(2132017798);
        this.nextDescription = activity.getResources().getString(2132017797);
    }
}
