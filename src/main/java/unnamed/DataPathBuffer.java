/*
 * Presents a DataHolder as a buffer that is also a Result. Each row comes out as a DataPathRow
 * built from the current and previous row indexes. The Status is derived from the holder's status
 * code.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class DataPathBuffer extends DataBuffer implements Result {
    public final Status extraStatus;

    @Override
    protected final Object getRow(int currentRow, int previousRow) {
        return new DataPathRow(dataHolder, currentRow, previousRow);
    }

    public DataPathBuffer(DataHolder holder) {
        super(holder);
        // The Status is built once here, and getStatus returns this same object on every call.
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
