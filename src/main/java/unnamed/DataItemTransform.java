package unnamed;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.google.common.base.Function;

/**
 * One Function type for several future transforms; kind picks the transform in apply and fixes
 * which owner type the constructor takes. Kinds written so far: 14, the bridge mode writer's step
 * from the package's data item (null when there is none) to its DataMap, or null.
 */
public final class DataItemTransform implements Function {
    private final int kind;
    public final Object owner;

    public DataItemTransform(BridgeModeDataItemWriter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 14: {
                DataItem item = (DataItem) input;
                // A missing item gives no map, and the next step then writes nothing.
                if (item == null) {
                    return null;
                }
                return DataMapItem.fromDataItem(item).getDataMap();
            }
            default:
                throw new IllegalStateException("Unknown DataItemTransform kind " + this.kind);
        }
    }
}
