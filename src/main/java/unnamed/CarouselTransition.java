package unnamed;

/**
 * The carousel's page transition as CarouselTransitionFactory builds it: it is given no pager,
 * drawable or adapter, so it has nothing to animate, and each step of the TileTransition
 * lifecycle leaves the pages as they are.
 */
public final class CarouselTransition implements TileTransition {
    @Override
    public final void start() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void release() {
    }
}
