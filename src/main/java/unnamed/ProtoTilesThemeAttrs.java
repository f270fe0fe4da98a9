/*
 * Attribute id arrays passed to obtainStyledAttributes; callers read the results by index, so
 * reordering entries changes what each index returns.
 */
package unnamed;

public final class ProtoTilesThemeAttrs {
    public static final int[] fontWeightAttrs;
    public static final int[] themeAttrs;

    static {
        fontWeightAttrs = new int[] { 2130970015, 2130970017, 2130970018 };
        themeAttrs = new int[] { 2130970014, 2130970016, 2130970019, 2130970020 };
    }
}
