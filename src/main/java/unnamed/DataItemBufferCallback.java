/*
 * Callback interface whose one method receives a DataItemBuffer as its result.
 */
package unnamed;

@Deprecated
public interface DataItemBufferCallback {
    void onResult(DataItemBuffer result);
}
