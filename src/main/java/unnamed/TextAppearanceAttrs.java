/*
 * Two attribute id arrays read by AutoSizeTextView, which treats index 0 as a resource id and
 * indices 1 and 2 as dimensions; the arrays differ only at index 0. Each stays in ascending order,
 * as obtainStyledAttributes expects.
 */
package unnamed;

public final class TextAppearanceAttrs {
    public static final int[] AUTOSIZE_ATTRS;
    public static final int[] TEXT_APPEARANCE_ATTRS;

    static {
        int[] textAppearanceAttrs = new int[3];
        textAppearanceAttrs[0] = 16843958;
        textAppearanceAttrs[1] = 16844159;
        textAppearanceAttrs[2] = 2130969666;
        TEXT_APPEARANCE_ATTRS = textAppearanceAttrs;
        int[] autosizeAttrs = new int[3];
        autosizeAttrs[0] = 16842804;
        autosizeAttrs[1] = 16844159;
        autosizeAttrs[2] = 2130969666;
        AUTOSIZE_ATTRS = autosizeAttrs;
    }
}
