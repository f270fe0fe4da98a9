/*
 * Supplies the map that putDataItem sends as a setup data item.
 */
package unnamed;

public interface DataMapProvider {
    WearableHelper getDataMap();
}
