package unnamed;

import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataItem;

/**
 * Wraps a DataItemBuffer as an indexed source. Kind 0 turns each item into a put request through
 * DataItemReader; any other kind passes it to Shim.putDataItem. size() and close() act the same
 * for every kind.
 */
public final class BufferedItemSource implements IndexedSource {
    private final int kind;
    final DataItemBuffer buffer;
    final Object owner;

    @Override // unnamed.IndexedSource
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.buffer.getCount();
            default:
                return this.buffer.getCount();
        }
    }

    @Override // unnamed.IndexedSource
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                return ((DataItemReader) this.owner).buildPutRequest((com.google.android.gms.wearable.DataItem) this.buffer.get(i));
            default:
                return ((Shim) this.owner).putDataItem((DataItem) this.buffer.get(i));
        }
    }

    @Override // unnamed.IndexedSource
    public final void close() {
        switch (this.kind) {
            case 0:
                this.buffer.release();
                return;
            default:
                this.buffer.release();
                return;
        }
    }

    public BufferedItemSource(DataItemReader dataItemReader, DataItemBuffer dataPathBuffer, int i) {
        this.kind = i;
        this.owner = dataItemReader;
        this.buffer = dataPathBuffer;
    }

    public BufferedItemSource(Shim shim, DataItemBuffer dataPathBuffer, int i) {
        this.kind = i;
        this.owner = shim;
        this.buffer = dataPathBuffer;
    }
}
