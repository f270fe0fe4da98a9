/*
 * Two tile styles, each pairing a background resource id with a color resource id.
 */
package unnamed;

public enum TileStyle {
    DEFAULT(2131165850, 2131100415),
    HELIUM(2131165829, 2131100409);

    public final int backgroundRes;
    public final int colorRes;

    private TileStyle(final int backgroundRes, final int colorRes) {
        this.backgroundRes = backgroundRes;
        this.colorRes = colorRes;
    }
}
