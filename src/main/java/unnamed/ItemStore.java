/*
 * Exposes one AmbientModeHost slot that can be read, written and checked for presence.
 */
package unnamed;

public interface ItemStore {
  AmbientModeHost getItem();

  boolean hasItem();

  void setItem(AmbientModeHost item);
}
