/*
 * Per-page state whose reset zeroes a page's vertical translation, hides the settings icon and
 * calls observeSettings on the owner.
 */
package unnamed;

import android.view.ViewGroup;

public final class PageLayoutState {
    public final TileCarouselController owner;
    public float offset;
    /**
     * Selects which adapter view resetPosition moves.
     */
    public final int index;

    public final void resetPosition() {
        ViewGroup page = owner.getAdapter().getTileView(this.index);

        owner.settingsIcon.setAlpha(0.0F);
        owner.observeSettings();
        page.setTranslationY(0.0F);
    }

    public PageLayoutState(TileCarouselController owner, int index) {
        this.owner = owner;
        offset = 0.0F;
        this.index = index;
    }
}
