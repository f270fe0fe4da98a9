package unnamed;

import android.view.View;

import com.google.android.clockwork.sysui.mainui.module.tiles.TilesModule;

/**
 * Fades the tiles module's tile tray (split from VisibilityAlphaUpdater, where it was the
 * TilesModule kind).
 */
public final class TileTrayAlphaUpdater implements ProgressListener {

    public final Object target;

    /**
     * Any non-zero alpha shows the tray. Exactly 0 sets it GONE, so it takes no layout space.
     */
    @Override
    public final void onProgress2(float entryAlpha) {
                TilesModule tilesModule = (TilesModule) target;
                View tileTray = tilesModule.tilesView.findViewById(R.id.tile_tray);

                ViewAlpha.setAlpha(tileTray, entryAlpha);
                tileTray.setVisibility(entryAlpha != 0.0f ? View.VISIBLE : View.GONE);
    }

    public TileTrayAlphaUpdater(TilesModule tilesModule) {
        target = tilesModule;
    }

}
