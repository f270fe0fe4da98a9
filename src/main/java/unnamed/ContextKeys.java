/*
 * Holds nine public static CompanionUtil constants, each made by its own newInstance call.
 */
package unnamed;

public final class ContextKeys {
    /**
     * Static initializers run in declaration order on first use of the class, so KEY_ONE is
     * created first and KEY_NINE last.
     */
    public static final CompanionUtil KEY_ONE = CompanionUtil.newInstance();
    public static final CompanionUtil KEY_TWO = CompanionUtil.newInstance();
    public static final CompanionUtil KEY_THREE = CompanionUtil.newInstance();
    public static final CompanionUtil KEY_FOUR = CompanionUtil.newInstance();
    public static final CompanionUtil KEY_FIVE = CompanionUtil.newInstance();
    public static final CompanionUtil KEY_SIX = CompanionUtil.newInstance();
    public static final CompanionUtil KEY_SEVEN = CompanionUtil.newInstance();
    public static final CompanionUtil KEY_EIGHT = CompanionUtil.newInstance();
    public static final CompanionUtil KEY_NINE = CompanionUtil.newInstance();
}
