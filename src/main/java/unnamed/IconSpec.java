/*
 * Holds an icon's text, resource id and path data, with width and height fixed at 320 whatever is
 * passed in.
 */
package unnamed;

public final class IconSpec {
    public final String pathData;
    public final String text;
    public final int resId;
    public final int width;
    public final int height;
    public IconSpec(final String text, final int resId, final String pathData) {
        this.text = text;
        this.resId = resId;
        this.pathData = pathData;
        this.width = 320;
        this.height = 320;
    }
}
