/*
 * A Predicate whose test is chosen by the selector of one of seven shared constants. test switches
 * on that selector and casts the argument to the type that branch expects, so each constant must
 * only be given objects of its own branch's type.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import java.util.function.Predicate;

/**
 * The ItemPredicate instances that nothing uses (test3, test6 to test11) with their predicate bodies, whose types are declared nowhere (split from it). Out of the build.
 */
public final class ItemPredicateOrphans implements Predicate {
    public static final ItemPredicateOrphans test11 = new ItemPredicateOrphans(11);
    public static final ItemPredicateOrphans test10 = new ItemPredicateOrphans(10);
    public static final ItemPredicateOrphans test9 = new ItemPredicateOrphans(9);
    public static final ItemPredicateOrphans test8 = new ItemPredicateOrphans(8);
    public static final ItemPredicateOrphans test7 = new ItemPredicateOrphans(7);
    public static final ItemPredicateOrphans test6 = new ItemPredicateOrphans(6);
    public static final ItemPredicateOrphans test3 = new ItemPredicateOrphans(3);
    /**
     * Fixed at construction; because the constructor is private, the static constants are the only
     * instances.
     */
    private final int selector;

    public final boolean test(Object param) {
        switch(this.selector) {
            case 3: {
                // True only when the argument is a ValueAnimation; a null argument passes the cast
                // and yields false, while an object that is not a BatchItem throws
                // ClassCastException.
                return ((BatchItem)param) instanceof ValueAnimation;
            }
            case 6: {
                // A group with no current slot yields false instead of throwing.
                DrawableSlot slot = ((DrawableGroup)param).current;
                return slot != null && slot.secondary != null;
            }
            case 7: {
                DrawableSlot slot = ((DrawableGroup)param).current;
                return slot != null && slot.primary != null;
            }
            case 8: {
                CardType cardType = (CardType)param;
                // Cases 8 and 10 both pass any card type outside EXCLUDED_PRIMARY, and cases 9 and
                // 11 do the same against EXCLUDED_SECONDARY.
                return !CardTypes.EXCLUDED_PRIMARY.contains(cardType);
            }
            case 9: {
                CardType cardType = (CardType)param;
                return !CardTypes.EXCLUDED_SECONDARY.contains(cardType);
            }
            case 10: {
                CardType cardType = (CardType)param;
                return !CardTypes.EXCLUDED_PRIMARY.contains(cardType);
            }
            case 11: {
                CardType cardType = (CardType)param;
                return !CardTypes.EXCLUDED_SECONDARY.contains(cardType);
            }
        }
    }

    private ItemPredicateOrphans(int selector) {
        this.selector = selector;
    }
}
