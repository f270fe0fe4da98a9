/*
 * On page selection, updates the title, fades it if it is not fully opaque, sets the navigation
 * buttons and loads tiles to decide the page button.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final TileCarouselController owner;

    public PageChangeListener(TileCarouselController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int index) {
        TileCarouselController controller = owner;
        controller.titleView.setText(controller.getAdapter().getTileAt(index).label);
        if (controller.titleView.getAlpha() != 1.0F) {
            controller.runAnimatorOnView(controller.fadeOutAnimator, controller.titleView);
        }

        int count = this.owner.getTileCount();
        TileCarouselController previousOwner = this.owner;
        // Previous is enabled for pages after the first; next only before the last, e.g. with 4
        // tiles index 3 disables next.
        previousOwner.setButtonEnabled(previousOwner.previousButton, index > 0 && index < count);
        TileCarouselController nextOwner = this.owner;
        nextOwner.setButtonEnabled(nextOwner.nextButton, index < --count);
        this.owner.settingsHandler.loadTiles("PageSelected", new PageTilesCallback(this, index));
    }
}
