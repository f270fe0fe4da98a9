/*
 * A single-method callback that receives one result object when a lookup succeeds.
 */
package unnamed;

public interface MediaItemCallback {
    void onResult(Object obj);
}
