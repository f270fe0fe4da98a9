/*
 * Connects the tiles module to display mode input. Leaving the mode turns the tile controller
 * inactive. A fling ends any foreground tiles session as a button click and turns the controller
 * active. Key events are never consumed, which leaves them to other handlers.
 */
package unnamed;

import android.view.KeyEvent;

import com.google.android.clockwork.sysui.mainui.module.tiles.TilesModule;

/**
 * The tiles module's input handler (split from ModeHandlerAdapter, where it was type 4).
 */
public final class TilesModeHandler implements UiModeInputHandler {
    /**
     * Holds the TilesModule, which each handler casts to reach the tiles controller.
     */
    final Object target;

    @Override
    public final boolean onBeforeModeChange(DisplayMode displayMode) {
        // Always returns true after deactivating.
        ((TilesModule) this.target).tilesController.tileController.setActiveOn(false);
        return true;
    }

    @Override
    public final boolean onKeyDown(DisplayMode displayMode, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean onKeyUp(DisplayMode displayMode, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean onGlobalKey(int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean onFling(DisplayMode displayMode) {
        TilesManager tilesManager = ((TilesModule) this.target).tilesController;
        TileVisibilityController tileVisibilityController = tilesManager.ambientController;
        // The session is flushed only when a visibility controller exists and is in the
        // foreground. isForeground is then cleared, so a second fling does not flush again.
        if (tileVisibilityController != null && tileVisibilityController.isForeground) {
            TilesSessionLogger tilesSessionLogger = tileVisibilityController.recorder;
            if (tilesSessionLogger.sessionOpen) {
                tilesSessionLogger.flushSession(HideReason.BUTTON_CLICK);
            }
            tileVisibilityController.isForeground = false;
        }
        // Activation happens even when there is no visibility controller, and true reports the
        // fling as handled.
        tilesManager.tileController.setActiveOn(true);
        return true;
    }

    public TilesModeHandler(TilesModule tilesModule) {
        this.target = tilesModule;
    }
}
