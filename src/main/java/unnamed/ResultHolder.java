/*
 * Generic Result that pairs a Status with one payload object. Depending on the constructor, the
 * payload is a channel, a cards response, a node, capability info, a data item, a list or a byte
 * array. The payload is kept as a plain Object, so readers cast it back to the type they expect.
 * The mode is stored, but getStatus returns the same status whatever its value.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.firstparty.GetAllCardsResponse;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.List;

public class ResultHolder implements Result {
    private final int mode;
    public final Status status;
    /**
     * Callers must cast to the type matching the constructor used. For example,
     * StringPairRequest's failure path stores a null Channel with mode 2, so the payload reads as
     * null.
     */
    public final Object payload;

    public ResultHolder(Status d, Channel c, int mode) {
        this.mode = mode;
        // Only the Channel constructor runs this check; the others store the status as given.
        WearUtils2.checkNotNull(d);
        this.status = d;
        this.payload = c;
    }

    public ResultHolder(Status d, GetAllCardsResponse c, int mode) {
        this.mode = mode;
        this.status = d;
        this.payload = c;
    }

    public ResultHolder(Status d, NodeParcelable n, int mode) {
        this.mode = mode;
        this.status = d;
        this.payload = n;
    }

    public ResultHolder(Status d, CapabilityInfo c, int mode) {
        this.mode = mode;
        this.status = d;
        this.payload = c;
    }

    public ResultHolder(Status d, DataItem dataItem2, int mode) {
        this.mode = mode;
        this.status = d;
        this.payload = dataItem2;
    }

    public ResultHolder(Status d, List list, int mode) {
        this.mode = mode;
        this.status = d;
        this.payload = list;
    }

    public ResultHolder(Status d, byte[] array, int mode) {
        this.mode = mode;
        this.status = d;
        this.payload = array;
    }

    @Override
    public final Status getStatus() {
        // Every branch returns status, so mode has no effect on the answer.
        switch (this.mode) {
            case 0:
                return this.status;
            case 1:
                return this.status;
            case 2:
                return this.status;
            case 3:
                return this.status;
            case 4:
                return this.status;
            case 5:
                return this.status;
            default:
                return this.status;
        }
    }
}
