/*
 * Tracks one tiles UI's paging and visibility state and turns it into focus changes and peek logs
 * on the controller. Focus changes go through TilesController.setTileFocused, which ignores a
 * state the tile already has. logActiveTile reads primaryActiveTile and writes the session
 * logger's current peek record, closing the previous record first.
 */
package com.google.android.clockwork.home.tiles;

import android.content.ComponentName;
import android.text.TextUtils;

import com.google.common.logging.Cw$CwTilesSessionLog$TilePeekLog;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class TilesController$UiCallbacks {
    public final TilesController tilesController;
    public final TilesController$TilesUi ui;
    public final TilesSessionLogger sessionLogger;
    public Integer stickyTile;
    /**
     * Index of the tile treated as the current page; logActiveTile reads it.
     */
    public int primaryActiveTile;
    public int leftPosition;
    public int rightPosition;
    public long stickyAmbientEnterTimeMs;
    public boolean trayOpen;
    public boolean activityResumed;

    TilesController$UiCallbacks(TilesController controller, TilesController$TilesUi ui) {
        this.tilesController = controller;
        this.ui = ui;
        this.sessionLogger = new TilesSessionLogger(controller.eventLogger, controller.clock);
    }

    /**
     * When both edges are on one page, that tile is toggled only once.
     */
    public final void setLeftAndRightFocused(boolean z) {
        this.tilesController.setTileFocused(this.leftPosition, z);
        if (this.rightPosition != this.leftPosition) {
            this.tilesController.setTileFocused(this.rightPosition, z);
        }
    }

    /**
     * Focus changes are dropped while the tray is closed or the activity is not resumed.
     */
    public final void setTileFocusedIfTrayVisible(int i, boolean z) {
        if (this.trayOpen && this.activityResumed) {
            this.tilesController.setTileFocused(i, z);
        }
    }

    public final void logActiveTile() {
        TilesController$Tile findTileByIndex = this.tilesController.findTileByIndex(this.primaryActiveTile);
        // Nothing is logged when the index is out of range; the jovi tile is found at -1.
        if (findTileByIndex != null) {
            TilesSessionLogger sessionLogger = this.sessionLogger;
            // Peeks are recorded only inside a started session.
            if (sessionLogger.sessionStarted) {
                ComponentName componentName = findTileByIndex.config.componentName;
                int primaryActiveTile = this.primaryActiveTile;
                GeneratedMessageLite.Builder lastPeekLog = sessionLogger.lastPeekLog;
                // Start a new peek entry only when the peeked tile or its position changed.
                if (lastPeekLog == null
                        || !TextUtils.equals(((Cw$CwTilesSessionLog$TilePeekLog) lastPeekLog.instance).tileComponent_, componentName.flattenToShortString())
                        || ((Cw$CwTilesSessionLog$TilePeekLog) lastPeekLog.instance).position_ != primaryActiveTile) {
                    // Closes the previous peek before this new builder replaces it.
                    sessionLogger.logLastPeek();
                    GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) Cw$CwTilesSessionLog$TilePeekLog.DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
                    String tileComponent = componentName.flattenToShortString();
                    // copyOnWrite comes before each direct write to the builder's message, so a
                    // shared message instance is not changed.
                    builder.copyOnWrite();
                    Cw$CwTilesSessionLog$TilePeekLog peekLog = (Cw$CwTilesSessionLog$TilePeekLog) builder.instance;
                    if (tileComponent == null) {
                        throw new NullPointerException();
                    }
                    // Sets the presence bit for tileComponent; the bit 4 below does the same for
                    // position.
                    peekLog.bitField0_ |= 1;
                    peekLog.tileComponent_ = tileComponent;
                    builder.copyOnWrite();
                    Cw$CwTilesSessionLog$TilePeekLog positionLog = (Cw$CwTilesSessionLog$TilePeekLog) builder.instance;
                    positionLog.bitField0_ |= 4;
                    positionLog.position_ = primaryActiveTile;
                    sessionLogger.lastPeekLog = builder;
                    // Records when this peek began.
                    sessionLogger.peekStartMs = sessionLogger.clock.getCurrentTimeMs();
                }
            }
        }
    }
}
