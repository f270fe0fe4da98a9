/*
 * Single boolean switch, backed by ProtoTilesFlagsImpl.
 */
package googledata.experiments.mobile.wear.features;

public interface ProtoTilesFlags {
  boolean enabled();
}
