package unnamed;

/**
 * The text appearance attributes a watch face reads from a text style, in ascending id order as
 * obtainStyledAttributes needs them: index 0 is textSize, 3 textColor and 10 fontFamily.
 */
public final class TextStyleAttrs {
    public static final int[] ATTRIBUTES = {
        android.R.attr.textSize,
        android.R.attr.typeface,
        android.R.attr.textStyle,
        android.R.attr.textColor,
        android.R.attr.textColorHint,
        android.R.attr.textColorLink,
        android.R.attr.shadowColor,
        android.R.attr.shadowDx,
        android.R.attr.shadowDy,
        android.R.attr.shadowRadius,
        android.R.attr.fontFamily,
    };

    private TextStyleAttrs() {
    }
}
