package unnamed;

/**
 * Run when the heads-up icon has slid off screen (timed out or pushed away): the HUN window is
 * removed, so touches reach the watch face again.
 */
public final class HunSlideOutAction implements Runnable {
    private final CompactHunStarter starter;

    public HunSlideOutAction(CompactHunStarter starter) {
        this.starter = starter;
    }

    @Override
    public final void run() {
        this.starter.detachWindow2();
    }
}
