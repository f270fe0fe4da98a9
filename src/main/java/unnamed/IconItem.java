/*
 * Model for an icon row: view type 0, and an iconResId of 0 hides the icon.
 */
package unnamed;

final class IconItem implements ListItem {
    public final int iconResId;

    public IconItem(int iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
