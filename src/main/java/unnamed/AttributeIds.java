/*
 * Holds five constant arrays of attribute resource ids, exposed as public static fields.
 */
package unnamed;

/** Groups of attribute resource ids. */
public final class AttributeIds {

    public static final int[] groupAAttrs = {2130970008, 2130970010, 2130970011};

    public static final int[] groupBAttrs = {2130970007, 2130970009, 2130970012, 2130970013};

    public static final int[] groupCAttrs = {2130970255};

    /**
     * Its last two ids are exactly groupEAttrs, and the first of those is groupCAttrs's only id.
     */
    public static final int[] groupDAttrs = {2130968962, 2130969800, 2130970230, 2130970255, 2130970446};

    public static final int[] groupEAttrs = {2130970255, 2130970446};

}
