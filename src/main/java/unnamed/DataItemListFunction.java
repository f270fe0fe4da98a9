package unnamed;

import com.google.android.gms.wearable.DataItemBuffer;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;

/**
 * Turns a fetched buffer of data items into a list of frozen items, converted by the data client,
 * and releases the buffer.
 */
public final class DataItemListFunction implements AsyncFunction {
    private final Shim dataClient;

    public DataItemListFunction(Shim dataClient) {
        this.dataClient = dataClient;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        DataItemBuffer buffer = (DataItemBuffer) input;
        try {
            ImmutableList.Builder items = ImmutableList.builder();
            Iterator iterator = buffer.iterator();
            while (iterator.hasNext()) {
                items.add(this.dataClient.putDataItem((com.google.android.gms.wearable.DataItem) iterator.next()));
            }
            return Futures.immediateFuture(items.build());
        } finally {
            buffer.release();
        }
    }
}
