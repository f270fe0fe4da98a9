package unnamed;

/**
 * Receives one changed data item per call.
 */
public interface DataItemListener {
    void onDataItemChanged(ChangedDataItem dataItem);
}
