/*
 * Freezable view that exposes a count and a single wearable DataItem.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.common.data.Freezable;

public interface DataItemBufferView extends Freezable {
    int getCount();

    DataItem getItem();
}
