/*
 * Attribute id arrays; when passed to obtainStyledAttributes, each entry's position here is its
 * index in the returned TypedArray.
 */
package unnamed;

public final class StyleableIds {

    /**
     * Styleable attribute ids.
     */
    public static final int[] styleableAttrs = {
            R.attr.alertTextColor,
            R.attr.primaryButtonColor,
            R.attr.ongoingActivityBackgroundColoring,
    };

    /**
     * Styleable attribute ids.
     */
    public static final int[] previewAttrs = {
            R.attr.grayscalePreview,
    };
}
