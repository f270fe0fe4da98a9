package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import com.google.android.clockwork.wcs.service.tiles.TilesApiImpl;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;

import java.util.List;
import com.google.common.base.Preconditions;

/**
 * A {@link SnapshotMessageConsumer} that writes the tiles part of a snapshot: one entry per visible
 * tile of the tile configuration store, in the carousel's order, with its component and position.
 */
public final class TileSnapshotAnnotator implements SnapshotMessageConsumer {
    private final TilesApiImpl tilesApi;

    public TileSnapshotAnnotator(TilesApiImpl tilesApi) {
        Preconditions.checkNotNull(tilesApi);
        this.tilesApi = tilesApi;
    }

    @Override
    public final void accept(Object message) {
        // getTiles initializes the store on first use and returns a copy of its visible tiles. An
        // empty list still produces an empty entry list, which is set on the snapshot below.
        List tiles = tilesApi.getTiles();
        GeneratedMessageLite.Builder listBuilder = new EntryListBuilder();
        for (int i = 0; i < tiles.size(); i++) {
            TileInstance tile = (TileInstance) tiles.get(i);
            // The short flattened form of the component name is what gets logged.
            String componentName = tile.getTileProvider().getComponentName().flattenToShortString();
            GeneratedMessageLite.Builder stateBuilder = new EntryStateBuilder();
            if ((stateBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                stateBuilder.copyOnWrite();
            }
            EntryState state = (EntryState) stateBuilder.instance;
            componentName.getClass();
            // Presence bits follow the field order: priority (the position) 0x80, name 0x100.
            state.bitField0_ |= 0x100;
            state.name_ = componentName;
            // Position is the tile's index in the visible order, starting at 0.
            state.bitField0_ |= 0x80;
            state.priority_ = i;
            EntryState builtState = (EntryState) stateBuilder.build();
            if ((listBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                listBuilder.copyOnWrite();
            }
            EntryList list = (EntryList) listBuilder.instance;
            // Make the repeated field mutable before appending: capacity 10 when empty, else double.
            if (!list.entries_.isModifiable()) {
                Internal.ProtobufList entries = list.entries_;
                int size = entries.size();
                list.entries_ = entries.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
            }
            list.entries_.add(builtState);
        }

        EntryList builtList = (EntryList) listBuilder.build();
        // The message must be a builder whose instance is an EntryRecord.
        GeneratedMessageLite.Builder recordBuilder = (GeneratedMessageLite.Builder) message;
        if ((recordBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            recordBuilder.copyOnWrite();
        }
        EntryRecord record = (EntryRecord) recordBuilder.instance;
        builtList.getClass();
        // Overwrites any tiles part already on the snapshot; bit 0x8 marks it as present.
        record.entries_ = builtList;
        record.bitField0_ |= 0x8;
    }
}
