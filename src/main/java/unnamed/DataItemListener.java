/*
 * Callback for a changed Wearable data item, implemented by the settings handlers.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;

public interface DataItemListener {
    void onDataItemChanged(DataItem dataItem);
}
