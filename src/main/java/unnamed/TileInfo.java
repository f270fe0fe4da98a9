/*
 * Read-only description of a tile: its title and integer priority.
 */
package unnamed;

public interface TileInfo {
   String getTitle();

   int getPriority();
}
