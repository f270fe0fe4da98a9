package googledata.experiments.mobile.wear.features;

/**
 * Exposes only the br switch, read through NewsTileFlagsImpl.
 */
public interface NewsTileFlags {
  /**
   * Enable News tile.
   */
  boolean enabled();
}
