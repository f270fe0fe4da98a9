package unnamed;

/** Starts one load of a tile (its resources or a full update); UpdateScheduler calls it when due. */
public interface TileLoader {
    void load();
}
