/*
 * One static two-element int array, fixed at class load.
 */
package unnamed;

public final class StyleAttrs2 {
    public static final int[] attrs = {16843161, 2130968799};
}
