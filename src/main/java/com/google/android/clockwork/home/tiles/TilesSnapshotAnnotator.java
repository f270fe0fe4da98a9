/*
 * Fills in the tiles part of a snapshot log from the controller's current active tiles. For each
 * tile, in list order, one reused TileSnapshot builder is given the tile's flattened component
 * name, last focused time, last update request time, last update time and list index. The built
 * snapshot is then appended to the TilesLog's activeTiles list. After the loop, the finished
 * TilesLog is set on the caller's snapshot builder, and its presence bit is marked. An empty tile
 * list still attaches an empty TilesLog.
 */
package com.google.android.clockwork.home.tiles;

import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.common.logging.Cw$CwSnapshotLog$TilesLog;
import com.google.common.logging.Cw$CwSnapshotLog$TilesLog$TileSnapshot;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

import com.google.common.base.Preconditions;

/** {@link SnapshotAnnotator} for appending tiles configs log in a snapshot log event. */
public final class TilesSnapshotAnnotator implements SnapshotAnnotator {
  /**
   * Non-null, enforced in the constructor, so annotate never checks it.
   */
  private final TilesController tilesController;

  public TilesSnapshotAnnotator(TilesController tilesController) {
    this.tilesController = (TilesController) Preconditions.checkNotNull(tilesController);
  }

  @Override
  public final void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(
      GeneratedMessageLite.Builder cwSnapshotLogBuilder) {
    // The order of this list decides each snapshot's position value.
    List tiles = tilesController.getActiveTiles();
    GeneratedMessageLite.Builder tilesLogBuilder = (GeneratedMessageLite.Builder) Cw$CwSnapshotLog$TilesLog.DEFAULT_INSTANCE
        .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
            GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
    // A single builder serves every tile. All five fields are set again on each pass, so a built
    // snapshot holds only its own tile's values. copyOnWrite copies the instance after build(), so
    // snapshots already appended are not changed.
    GeneratedMessageLite.Builder tileSnapshotBuilder = (GeneratedMessageLite.Builder) Cw$CwSnapshotLog$TilesLog$TileSnapshot.DEFAULT_INSTANCE
        .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
            GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
    // With no active tiles the loop is skipped, and an empty TilesLog is attached.
    for (int i = 0; i < tiles.size(); i++) {
      TilesController$Tile tile = (TilesController$Tile) tiles.get(i);
      // The short flattened form of the component name is what gets logged.
      String componentName = tile.config.componentName.flattenToShortString();
      tileSnapshotBuilder.copyOnWrite();
      Cw$CwSnapshotLog$TilesLog$TileSnapshot snapshotInstance =
          (Cw$CwSnapshotLog$TilesLog$TileSnapshot) tileSnapshotBuilder.instance;
      if (componentName == null) {
        throw new NullPointerException();
      }
      // Each field has its own presence bit: 1 for the name, 8 for last seen, 2 for update request
      // time, 4 for update time and 0x10 for position.
      snapshotInstance.bitField0_ |= 1;
      snapshotInstance.componentName_ = componentName;

      long lastFocusedMs = tile.lastFocusedMs;
      tileSnapshotBuilder.copyOnWrite();
      // The instance is read again after each copyOnWrite, because that call may replace it with a
      // fresh copy.
      snapshotInstance = (Cw$CwSnapshotLog$TilesLog$TileSnapshot) tileSnapshotBuilder.instance;
      snapshotInstance.bitField0_ |= 8;
      snapshotInstance.lastSeenTime_ = lastFocusedMs;

      long lastUpdateRequestMs = tile.lastUpdateRequestMs;
      tileSnapshotBuilder.copyOnWrite();
      snapshotInstance = (Cw$CwSnapshotLog$TilesLog$TileSnapshot) tileSnapshotBuilder.instance;
      snapshotInstance.bitField0_ |= 2;
      snapshotInstance.lastUpdateRequestTime_ = lastUpdateRequestMs;

      long lastUpdateMs = tile.lastUpdateMs;
      tileSnapshotBuilder.copyOnWrite();
      snapshotInstance = (Cw$CwSnapshotLog$TilesLog$TileSnapshot) tileSnapshotBuilder.instance;
      snapshotInstance.bitField0_ |= 4;
      snapshotInstance.lastUpdateTime_ = lastUpdateMs;

      tileSnapshotBuilder.copyOnWrite();
      snapshotInstance = (Cw$CwSnapshotLog$TilesLog$TileSnapshot) tileSnapshotBuilder.instance;
      snapshotInstance.bitField0_ |= 0x10;
      // Zero-based index into the active list, so the third tile gets position 2.
      snapshotInstance.position_ = i;

      Cw$CwSnapshotLog$TilesLog$TileSnapshot tileSnapshot =
          (Cw$CwSnapshotLog$TilesLog$TileSnapshot) tileSnapshotBuilder.build();
      tilesLogBuilder.copyOnWrite();
      Cw$CwSnapshotLog$TilesLog tilesLog = (Cw$CwSnapshotLog$TilesLog) tilesLogBuilder.instance;
      if (tileSnapshot == null) {
        throw new NullPointerException();
      }
      // Make the repeated field mutable before appending.
      if (!tilesLog.activeTiles_.isModifiable()) {
        Internal.ProtobufList activeTiles = tilesLog.activeTiles_;
        int size = activeTiles.size();
        // An empty list grows to capacity 10, and any other size is doubled, so a list of 3 gets
        // capacity 6.
        tilesLog.activeTiles_ = activeTiles.mutableCopyWithCapacity(size != 0 ? size + size : 10);
      }
      tilesLog.activeTiles_.add(tileSnapshot);
    }

    Cw$CwSnapshotLog$TilesLog tilesLog = (Cw$CwSnapshotLog$TilesLog) tilesLogBuilder.build();
    cwSnapshotLogBuilder.copyOnWrite();
    Cw$CwSnapshotLog snapshotLog = (Cw$CwSnapshotLog) cwSnapshotLogBuilder.instance;
    if (tilesLog == null) {
      throw new NullPointerException();
    }
    // Any TilesLog already on the caller's builder is replaced, and bit 8 marks the field as
    // present.
    snapshotLog.tilesLog_ = tilesLog;
    snapshotLog.bitField0_ |= 8;
  }

}
