/*
 * Shares one two-entry int array, created at class load.
 */
package unnamed;

public final class ResourceIds {
    public static final int[] attrs = {16844003, 2130970485};
}
