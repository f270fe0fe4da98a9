/*
 * Supplies the WatchFaceStore where the current watch face is recorded.
 */
package unnamed;

public interface StoreProvider {
    public WatchFaceStore getStore();
}
