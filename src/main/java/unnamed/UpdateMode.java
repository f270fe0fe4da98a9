/*
 * Update mode passed into MainComponent and offered to CacheUpdateProducer.
 */
package unnamed;

public enum UpdateMode {
  UPDATE_STALE,
  UPDATE_ALL,
  INITIALIZE
}
