/*
 * Supplies the ChipStyle to use for chips.
 */
package unnamed;

public interface ChipStyleProvider {
    ChipStyle getStyle();
}
