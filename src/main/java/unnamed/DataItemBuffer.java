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
    protected final Object getRow(int currentRow, int previousRow) {
        // A new row object per call, positioned by the current and previous row indexes.
        return new DataItemRow(dataHolder, currentRow, previousRow);
    }

    public DataItemBuffer(DataHolder holder) {
        super(holder);
        extraStatus = new Status(holder.getStatusCode());
    }

    @Override
    public final Status getStatus() {
        return extraStatus;
    }

    @Override
    protected final String getDataPath() {
        return "path";
    }
}
