package unnamed;

/**
 * The page transition a TilePagerFactory builds for the tile carousel: started once the edit
 * mode show animation ends, paused in ambient, resumed after it, reset when edit mode ends,
 * released before the carousel builds a new one.
 */
public interface TileTransition {
    void start();

    void pause();

    void resume();

    void reset();

    void release();
}
