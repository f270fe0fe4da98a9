/*
 * Answers a debug request to show one tile after the request event has been dispatched.
 * onDispatched reports the outcome through the response sender as a DebugShowTileResponseEvent
 * tied to the requested tile index. It reports failure when dispatch was cancelled, when the tiles
 * module has no TilesManager yet, or when showing the page throws a RuntimeException. Otherwise it
 * reports success with an empty Optional.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.clockwork.sysui.events.DebugShowTileRequestEvent;
import com.google.android.clockwork.sysui.events.DebugShowTileResponseEvent;
import com.google.android.clockwork.sysui.mainui.module.tiles.TilesModule;

import java.util.Optional;

public final class DebugShowTileCallback implements PostDispatchCallback {
    /**
     * Receives every response this callback posts, whether success or failure.
     */
    public final UiModeController responseSender;
    /**
     * Supplies the tile index that is echoed in every response.
     */
    public final DebugShowTileRequestEvent request;
    public final TilesModule tilesModule;

    public DebugShowTileCallback(TilesModule tilesModule, UiModeController responseSender, DebugShowTileRequestEvent request) {
        this.tilesModule = tilesModule;
        this.responseSender = responseSender;
        this.request = request;
    }

    @Override
    public final void onDispatched(Object obj, boolean eventCancelled) {
        TilesModule tilesModule = this.tilesModule;
        UiModeController responseSender = this.responseSender;
        DebugShowTileRequestEvent request = this.request;
        if (eventCancelled) {
            responseSender.postEvent(DebugShowTileResponseEvent.fromFailure(request.tileIndex, new IllegalStateException("DebugShowTileRequest Canceled.")));
            return;
        }
        // TilesModuleInitTask fills this field once it finishes building the manager, so a request
        // that arrives earlier finds null here.
        TilesManager tilesManager = tilesModule.tilesController;
        if (tilesManager == null) {
            responseSender.postEvent(DebugShowTileResponseEvent.fromFailure(request.tileIndex, new IllegalStateException("tilesManager is not initialized yet.")));
            return;
        }
        try {
            int i = request.tileIndex;
            // The tray is closed at once, without animation, before the page is shown.
            tilesManager.tileController.retractIfOpen(false);
            // Runs after the tray is retracted. If this call or the retract throws a
            // RuntimeException, the catch below turns it into a failure response.
            tilesManager.tileSelection.showPage(i);
            int tileIndex = request.tileIndex;
            Optional optional = Optional.empty();
            Intrinsics.checkNotNullExpressionValue(optional, "empty()");
            // A success response pairs the tile index with true and an empty Optional.
            responseSender.postEvent(new DebugShowTileResponseEvent(tileIndex, true, optional));
        } catch (RuntimeException e) {
            // Uses the same tile index as the success path, so the requester can match the failure
            // to its request.
            responseSender.postEvent(DebugShowTileResponseEvent.fromFailure(request.tileIndex, e));
        }
    }
}
