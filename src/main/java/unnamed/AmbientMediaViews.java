/*
 * Switches a media card's title, artwork and icon between ambient and interactive display:
 * setPlaying passes its ambient flag to the title and hides both images, and clear ends ambient on
 * the title and shows them again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.clockwork.sysui.common.views.ambient.AmbientableTextView;

final class AmbientMediaViews implements MediaControlsView {
    private final ImageView artworkView;
    private final AmbientableTextView titleView;
    private final ImageView iconView;
    public AmbientMediaViews(ViewGroup view) {
        super();
        this.titleView = (AmbientableTextView) view.findViewById(2131427956);
        this.artworkView = (ImageView) view.findViewById(2131428149);
        this.iconView = (ImageView) view.findViewById(2131428523);
    }

    @Override
    public final void setPlaying(boolean ambient) {
        this.titleView.onAmbientModeChanged(ambient);
        // INVISIBLE rather than GONE keeps the images' layout space while they are hidden.
        this.artworkView.setVisibility(View.INVISIBLE);
        this.iconView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void clear() {
        this.titleView.onAmbientExit();
        this.artworkView.setVisibility(View.VISIBLE);
        this.iconView.setVisibility(View.VISIBLE);
    }
}
