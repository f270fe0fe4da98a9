package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Long click on the tiles manager's tile container: leaves edit mode with a reveal (split from
 * LongClickDispatcher, where it was kind 5).
 */
public final class TileEditLongClickListener implements View.OnLongClickListener {
    public final Object target;

    public TileEditLongClickListener(TilesManager tilesManager) {
        this.target = tilesManager;
    }

    @Override
    public final boolean onLongClick(View view) {
        TilesManager tilesManager = (TilesManager)this.target;
        FrameLayout tileContainer = tilesManager.tileContainer;
        // The reveal starts at the container centre and takes 300 ms. The fade to 0 starts
        // 37 ms later and lasts 150 ms.
        RevealAnimations.revealWithDuration(tileContainer, tileContainer, tileContainer.getWidth() / 2.0f, tilesManager.tileContainer.getHeight() / 2.0f, null, 300);
        tilesManager.tileContainer.animate().alpha(0.0f).setStartDelay(37L).setDuration(150L);
        tilesManager.enterEditMode(false);
        tilesManager.viewPager.setVisibility(View.VISIBLE);
        return true;
    }
}
