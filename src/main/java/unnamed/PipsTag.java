/*
 * Holds one shared Tag constant created by Tag.of with the name "pips".
 */
package unnamed;

public final class PipsTag {
    public static final Tag PIPS_TAG = Tag.of("pips");
}
