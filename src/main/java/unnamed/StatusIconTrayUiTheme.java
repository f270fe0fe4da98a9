/*
 * Value object of seven public resource-id fields for status tray icon sizes, widths and spacings,
 * with equality, hashing and text built from all seven. StatusIconGroup resolves the three
 * data-indicator ids (width, spacing and large spacing) into pixel sizes.
 */
package unnamed;

public final class StatusIconTrayUiTheme {
    public int iconSizeResId;
    public int singleSignalBarIconWidthResId;
    public int doubleSignalBarIconWidthResId;
    public int dataIndicatorIconWidthResId;
    public int dataIndicatorIconHeightResId;
    public int dataIndicatorIconSpacingResId;
    public int dataIndicatorIconLargeSpacingResId;

    /**
     * Leaves every id at the int default, so the public fields must be set afterwards.
     */
    public StatusIconTrayUiTheme() {
    }

    public StatusIconTrayUiTheme(int iconSizeResId, int singleSignalBarIconWidthResId, int doubleSignalBarIconWidthResId, int dataIndicatorIconWidthResId, int dataIndicatorIconHeightResId, int dataIndicatorIconSpacingResId, int dataIndicatorIconLargeSpacingResId) {
        this.iconSizeResId = iconSizeResId;
        this.singleSignalBarIconWidthResId = singleSignalBarIconWidthResId;
        this.doubleSignalBarIconWidthResId = doubleSignalBarIconWidthResId;
        this.dataIndicatorIconWidthResId = dataIndicatorIconWidthResId;
        this.dataIndicatorIconHeightResId = dataIndicatorIconHeightResId;
        this.dataIndicatorIconSpacingResId = dataIndicatorIconSpacingResId;
        this.dataIndicatorIconLargeSpacingResId = dataIndicatorIconLargeSpacingResId;
    }

    /**
     * Static factory with the constructor's argument order: icon size, single and double signal
     * bar widths, then data indicator width, height, spacing and large spacing.
     */
    public static final StatusIconTrayUiTheme of(int i, int i2, int i3, int i4, int i5, int i6, int i7) {
        return new StatusIconTrayUiTheme(i, i2, i3, i4, i5, i6, i7);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two themes are equal only when all seven ids match. The class is final, so instanceof
        // admits no subclass.
        if (obj instanceof StatusIconTrayUiTheme) {
            StatusIconTrayUiTheme statusIconTrayUiTheme = (StatusIconTrayUiTheme) obj;
            if (this.iconSizeResId == statusIconTrayUiTheme.iconSizeResId && this.singleSignalBarIconWidthResId == statusIconTrayUiTheme.singleSignalBarIconWidthResId && this.doubleSignalBarIconWidthResId == statusIconTrayUiTheme.doubleSignalBarIconWidthResId && this.dataIndicatorIconWidthResId == statusIconTrayUiTheme.dataIndicatorIconWidthResId && this.dataIndicatorIconHeightResId == statusIconTrayUiTheme.dataIndicatorIconHeightResId && this.dataIndicatorIconSpacingResId == statusIconTrayUiTheme.dataIndicatorIconSpacingResId && this.dataIndicatorIconLargeSpacingResId == statusIconTrayUiTheme.dataIndicatorIconLargeSpacingResId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.iconSizeResId;
        int i2 = this.singleSignalBarIconWidthResId;
        int i3 = this.doubleSignalBarIconWidthResId;
        int i4 = this.dataIndicatorIconWidthResId;
        int i5 = this.dataIndicatorIconHeightResId;
        // Folds the fields in declaration order: start from iconSizeResId XOR 1000003, then for
        // each following field multiply by 1000003 and XOR it in. Int overflow wraps. Because
        // equals uses the same seven fields, equal themes hash alike.
        return ((((((((((((i ^ 1000003) * 1000003) ^ i2) * 1000003) ^ i3) * 1000003) ^ i4) * 1000003) ^ i5) * 1000003) ^ this.dataIndicatorIconSpacingResId) * 1000003) ^ this.dataIndicatorIconLargeSpacingResId;
    }

    @Override
    public final String toString() {
        int i = this.iconSizeResId;
        int i2 = this.singleSignalBarIconWidthResId;
        int i3 = this.doubleSignalBarIconWidthResId;
        int i4 = this.dataIndicatorIconWidthResId;
        int i5 = this.dataIndicatorIconHeightResId;
        int i6 = this.dataIndicatorIconSpacingResId;
        int i7 = this.dataIndicatorIconLargeSpacingResId;
        // Lists the fields in declaration order, e.g. StatusIconTrayUiTheme{iconSizeResId=1,
        // singleSignalBarIconWidthResId=2, ...} for a theme whose first two ids are 1 and 2.
        StringBuilder sb = new StringBuilder(345);
        sb.append("StatusIconTrayUiTheme{iconSizeResId=");
        sb.append(i);
        sb.append(", singleSignalBarIconWidthResId=");
        sb.append(i2);
        sb.append(", doubleSignalBarIconWidthResId=");
        sb.append(i3);
        sb.append(", dataIndicatorIconWidthResId=");
        sb.append(i4);
        sb.append(", dataIndicatorIconHeightResId=");
        sb.append(i5);
        sb.append(", dataIndicatorIconSpacingResId=");
        sb.append(i6);
        sb.append(", dataIndicatorIconLargeSpacingResId=");
        sb.append(i7);
        sb.append("}");
        return sb.toString();
    }
}
