package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

/**
 * Data items result carrying a status taken from the holder, fixed at construction.
 */
public final class DataItemBuffer extends DataBuffer implements Result {
    private final Status extraStatus;

    @Override
    public final Object get(int position) {
        // A new row object per call over the holder's row at position.
        return new DataItemRow(mDataHolder, position);
    }

    public DataItemBuffer(DataHolder holder) {
        super(holder);
        extraStatus = new Status(holder.getStatusCode());
    }

    @Override
    public final Status getStatus() {
        return extraStatus;
    }

    /** The column that marks each item's rows. */
    protected final String getDataPath() {
        return "path";
    }
}
