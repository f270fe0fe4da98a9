package unnamed;

/**
 * How a list's children react to their place in the list. Mode 1 fades children out as they
 * leave through the top or bottom edge band.
 */
public final class ScrollEffectsConfig {
    public final int mode;

    public ScrollEffectsConfig(int mode) {
        this.mode = mode;
    }
}
