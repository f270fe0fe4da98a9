package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataItem;

/**
 * One data event row of a DataItemBuffer: the row at a position of the buffer's DataHolder. The
 * DataHolder of the data-layer stand-in carries no row data (no wearable service runs here; the
 * data layer is kept on the watch side), so the row has no item and no event type.
 */
public final class DataItemRow implements DataItemBufferView {
    private final DataHolder dataHolder;
    private final int row;

    public DataItemRow(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final DataItem getItem() {
        return null;
    }

    @Override
    public final Object freeze() {
        return this;
    }
}
