package unnamed;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

/**
 * Shows a custom action's fetched icon on the media controls' button of its slot (StateObserver's
 * kinds 3 and 4, split from it: only the media controls controller observes these). Kind 3 is the
 * primary slot's icon, described by the pending action name; kind 4 the secondary slot's, described
 * by the action name the fetch stored. A null drawable (a failed fetch) empties the button.
 */
public final class MediaButtonIconObserver implements Observer {
    private final MediaControlUi views;
    private final int kind;

    public MediaButtonIconObserver(MediaControlUi views, int kind) {
        this.views = views;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 3:
                views.setPrimaryButton((Drawable) value, views.pendingActionName);
                return;
            default:
                views.setSecondaryButton((Drawable) value, views.artworkToken);
                return;
        }
    }
}
