/*
 * Callback through which WearableHost.onResult hands over each data item view of a matching
 * feature.
 */
package unnamed;

public interface DataListener {

  void onDataEvent(DataItemBufferView dataEvent);
}
