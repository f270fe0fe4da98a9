package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.common.base.Function;

/**
 * One Function type for several future transforms; kind picks the transform in apply and fixes
 * which owner type the constructor takes. Kinds written so far: 14, the bridge mode writer's step
 * from the package's data item (null when there is none) to its DataMap, or null; 19, the media
 * image view model's step from the stored image's content URI (null for an unknown token) to its
 * drawable, or null; 2, the dismissal cache's step from a fetched data item buffer to an indexed
 * source of put requests made by the data client (closing it releases the buffer).
 */
public final class DataItemTransform implements Function {
    private final int kind;
    public final Object owner;

    public DataItemTransform(BridgeModeDataItemWriter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public DataItemTransform(Shim owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public DataItemTransform(ImageUriViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 2:
                return new BufferedItemSource((Shim) this.owner, (DataItemBuffer) input, 2);
            case 14: {
                DataItem item = (DataItem) input;
                // A missing item gives no map, and the next step then writes nothing.
                if (item == null) {
                    return null;
                }
                return DataMapItem.fromDataItem(item).getDataMap();
            }
            case 19: {
                Uri uri = (Uri) input;
                // An unknown token gives no drawable, and the holder is then cleared.
                if (uri == null) {
                    return null;
                }
                return Icon.createWithContentUri(uri).loadDrawable(((ImageUriViewModel) this.owner).getApplication());
            }
            default:
                throw new IllegalStateException("Unknown DataItemTransform kind " + this.kind);
        }
    }
}
