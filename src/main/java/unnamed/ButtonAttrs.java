/*
 * Attribute id arrays passed to obtainStyledAttributes. readAttributes reads baseAttrs by
 * position, so reordering an array changes what each index reads; entries stay in ascending order,
 * as that call expects.
 */
package unnamed;

public final class ButtonAttrs {
    public static final int[] baseAttrs = {16842766, 16843014, 16843237, 2130968832, 2130968833, 2130968834, 2130968844, 2130968846, 2130968847, 2130969117, 2130969442, 2130970235, 2130970492};
    public static final int[] chipAttrs = {2130969107, 2130969108, 2130969109, 2130969247, 2130969443, 2130969447, 2130969542, 2130969993, 2130969994, 2130969996, 2130969997, 2130969998, 2130970098, 2130970099, 2130970101, 2130970102, 2130970103, 2130970111, 2130970601};
    public static final int[] extraAttrs = {2130970164};
}
