/*
 * Holds a media card's drawing values: stroke width, card width, resources, the context wrapper
 * and a background color read once from resources. animatedAlpha and animatedScale are mutable and
 * start at 0.
 */
package unnamed;

import android.content.res.Resources;

public final class MediaCardStyle {
    public final Resources resources;
    public final TileWrapper contextHolder;
    public final int cardWidth;
    public float animatedAlpha;
    public float animatedScale;
    public final int backgroundColor;
    public final float strokeWidth;
    public MediaCardStyle(Resources resources, TileWrapper context, float strokeWidth, int cardWidth) {
        super();
        this.strokeWidth = strokeWidth;
        this.contextHolder = context;
        this.cardWidth = cardWidth;
        this.resources = resources;
        this.backgroundColor = resources.getColor(2131101014, null);
    }
}
