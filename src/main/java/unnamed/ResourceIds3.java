/*
 * Holds two fixed arrays of integer resource identifiers, one with a single entry and one with
 * five.
 */
package unnamed;

public final class ResourceIds3 {
    public static final int[] themeAttrIds = {2130968792};
    public static final int[] appAttrIds = {2130969725, 2130969729, 2130969880, 2130970243, 2130970473};
}
