package unnamed;

/**
 * Runs when the dismiss animation of a carousel page dragged off in edit mode ends (DelayedAction
 * kind 13 at its caller): the tile at that page is removed from the tile configuration.
 */
public final class TileRemoveAction implements Runnable {
    public final TileCarouselController owner;
    public final int index;

    public TileRemoveAction(TileCarouselController owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        this.owner.secondaryRepository.removeTileAt(this.index);
    }
}
