/*
 * Holds one shared constant array of twelve attribute resource ids.
 */
package unnamed;

public final class ResourceIds2 {
    public static final int[] attributeIds = new int[]{16842948, 16842987, 16842993, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969541, 2130970054, 2130970175, 2130970204};
}
