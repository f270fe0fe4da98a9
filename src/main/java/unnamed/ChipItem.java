package unnamed;

/**
 * Chip row, always view type 3: an icon, a label and the id a click on the chip reports.
 */
final class ChipItem implements ListItem {
    public final int iconResId;
    public final CharSequence label;
    public final int itemId;

    public ChipItem(int iconResId, CharSequence label, int itemId) {
        this.iconResId = iconResId;
        this.label = label;
        this.itemId = itemId;
    }

    @Override
    public final int getViewType() {
        return 3;
    }
}
