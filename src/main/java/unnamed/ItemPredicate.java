/*
 * Packs many unrelated Predicate tests into one class, with the int passed to the constructor
 * choosing which branch of test runs. Static instances cover selectors 0–2, 4, 5, 12–16, 18, 19
 * and 20; selector 20, like 3 and 6–11, has no case and runs the default branch, which reads a
 * MediaSessionId's local-session flag. ItemBatch.close uses test1 to select BatchAnimation items,
 * and SwitchConsumer uses test0 and test2 the same way before calling prepare and begin. The and,
 * negate and or overrides route through the same switch, but each of their branches returns the
 * interface default.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

import java.util.function.Predicate;

public final class ItemPredicate implements Predicate {
    /**
     * test20 reaches the default branch of test, so its argument must be a MediaSessionId.
     */
    public static final ItemPredicate test20 = new ItemPredicate(20);
    public static final ItemPredicate test19 = new ItemPredicate(19);
    public static final ItemPredicate test18 = new ItemPredicate(18);
    public static final ItemPredicate test16 = new ItemPredicate(16);
    public static final ItemPredicate test15 = new ItemPredicate(15);
    public static final ItemPredicate test14 = new ItemPredicate(14);
    public static final ItemPredicate test13 = new ItemPredicate(13);
    public static final ItemPredicate test12 = new ItemPredicate(12);
    public static final ItemPredicate test5 = new ItemPredicate(5);
    public static final ItemPredicate test4 = new ItemPredicate(4);
    public static final ItemPredicate test2 = new ItemPredicate(2);
    public static final ItemPredicate test1 = new ItemPredicate(1);
    public static final ItemPredicate test0 = new ItemPredicate(0);

    // Picks which predicate body this instance runs.
    private final int selector;

    /**
     * Each branch returns the interface default, which runs this test first and calls param only
     * when it is true; a null param throws NullPointerException at this call, not later.
     */
    @Override
    public final Predicate and(Predicate param) {
        switch (selector) {
            case 0: {
                return Predicate.super.and(param);
            }
            case 1: {
                return Predicate.super.and(param);
            }
            case 2: {
                return Predicate.super.and(param);
            }
            case 3: {
                return Predicate.super.and(param);
            }
            case 4: {
                return Predicate.super.and(param);
            }
            case 5: {
                return Predicate.super.and(param);
            }
            case 6: {
                return Predicate.super.and(param);
            }
            case 7: {
                return Predicate.super.and(param);
            }
            case 8: {
                return Predicate.super.and(param);
            }
            case 9: {
                return Predicate.super.and(param);
            }
            case 10: {
                return Predicate.super.and(param);
            }
            case 11: {
                return Predicate.super.and(param);
            }
            case 12: {
                return Predicate.super.and(param);
            }
            case 13: {
                return Predicate.super.and(param);
            }
            case 14: {
                return Predicate.super.and(param);
            }
            case 15: {
                return Predicate.super.and(param);
            }
            case 16: {
                return Predicate.super.and(param);
            }
            case 17: {
                return Predicate.super.and(param);
            }
            case 18: {
                return Predicate.super.and(param);
            }
            case 19: {
                return Predicate.super.and(param);
            }
            default: {
                return Predicate.super.and(param);
            }
        }
    }

    /**
     * Each branch returns the interface default, a predicate reporting the opposite of this test;
     * a ClassCastException thrown by test still propagates rather than being negated.
     */
    @Override
    public final Predicate negate() {
        switch(this.selector) {
            case 0: {
                return Predicate.super.negate();
            }
            case 1: {
                return Predicate.super.negate();
            }
            case 2: {
                return Predicate.super.negate();
            }
            case 3: {
                return Predicate.super.negate();
            }
            case 4: {
                return Predicate.super.negate();
            }
            case 5: {
                return Predicate.super.negate();
            }
            case 6: {
                return Predicate.super.negate();
            }
            case 7: {
                return Predicate.super.negate();
            }
            case 8: {
                return Predicate.super.negate();
            }
            case 9: {
                return Predicate.super.negate();
            }
            case 10: {
                return Predicate.super.negate();
            }
            case 11: {
                return Predicate.super.negate();
            }
            case 12: {
                return Predicate.super.negate();
            }
            case 13: {
                return Predicate.super.negate();
            }
            case 14: {
                return Predicate.super.negate();
            }
            case 15: {
                return Predicate.super.negate();
            }
            case 16: {
                return Predicate.super.negate();
            }
            case 17: {
                return Predicate.super.negate();
            }
            case 18: {
                return Predicate.super.negate();
            }
            case 19: {
                return Predicate.super.negate();
            }
            default: {
                return Predicate.super.negate();
            }
        }
    }

    /**
     * Each branch returns the interface default, which calls param only when this test is false; a
     * null param throws NullPointerException at this call.
     */
    @Override
    public final Predicate or(Predicate param) {
        switch (selector) {
            case 0: {
                return Predicate.super.or(param);
            }
            case 1: {
                return Predicate.super.or(param);
            }
            case 2: {
                return Predicate.super.or(param);
            }
            case 3: {
                return Predicate.super.or(param);
            }
            case 4: {
                return Predicate.super.or(param);
            }
            case 5: {
                return Predicate.super.or(param);
            }
            case 6: {
                return Predicate.super.or(param);
            }
            case 7: {
                return Predicate.super.or(param);
            }
            case 8: {
                return Predicate.super.or(param);
            }
            case 9: {
                return Predicate.super.or(param);
            }
            case 10: {
                return Predicate.super.or(param);
            }
            case 11: {
                return Predicate.super.or(param);
            }
            case 12: {
                return Predicate.super.or(param);
            }
            case 13: {
                return Predicate.super.or(param);
            }
            case 14: {
                return Predicate.super.or(param);
            }
            case 15: {
                return Predicate.super.or(param);
            }
            case 16: {
                return Predicate.super.or(param);
            }
            case 17: {
                return Predicate.super.or(param);
            }
            case 18: {
                return Predicate.super.or(param);
            }
            case 19: {
                return Predicate.super.or(param);
            }
            default: {
                return Predicate.super.or(param);
            }
        }
    }

    /**
     * Most branches cast param to the type they expect, so an argument of another type throws
     * ClassCastException instead of giving false; only branches 5 and 18 accept anything.
     */
    public final boolean test(Object param) {
        switch(this.selector) {
            case 0: {
                // A null argument passes the BatchItem cast and gives false, while a non-null
                // argument that is not a BatchItem throws; selectors 1 and 2 repeat this test.
                return (BatchItem)param instanceof BatchAnimation;
            }
            case 1: {
                return (BatchItem)param instanceof BatchAnimation;
            }
            case 2: {
                return (BatchItem)param instanceof BatchAnimation;
            }
            case 4: {
                // Unboxing in the comparison below throws NullPointerException for a null Float.
                Float value = (Float)param;
                // Rough check that the value lies within the int range.
                if((value + -1.0f) < 2.147483648E9f && value.floatValue() >= -2.147483648E9f) {
                    return true;
                }
                return false;
            }
            case 5: {
                // Accepts every argument, null included, without reading it.
                return true;
            }
            case 12: {
                // Guava Optional rather than java.util.Optional; selector 14 repeats this test.
                return ((com.google.common.base.Optional) param).isPresent();
            }
            case 13: {
                // Keeps groups holding at least one card.
                return !((CardGroup)param).cards.isEmpty();
            }
            case 14: {
                return ((com.google.common.base.Optional) param).isPresent();
            }
            case 15: {
                // Drops all-day items; SwitchFunction's function16 copies this flag from
                // EventInstance.allDay.
                return !((DisplayAgendaItem)param).allDay;
            }
            case 16: {
                return ((StreamItem)param).getData().isGroupSummary();
            }
            case 17: {
                return ((MuteAppInfo)param).getAppType() == 3;
            }
            case 18: {
                int maxTiles = ProtoTilesManagerImpl.MAX_TILES;
                // Like selector 5, returns true for any argument.
                return true;
            }
            case 19: {
                // True once the entry's contents field is set, whatever its value.
                return ((TileListEntry)param).contents != null;
            }
            default: {
                // A null argument passes the cast and then throws NullPointerException on the
                // field read.
                return ((MediaSessionId)param).isLocalSession;
            }
        }
    }

    /**
     * No range check: any int is stored, and one without a case in test gets the default branch.
     */
    public ItemPredicate(int selector) {
        this.selector = selector;
    }
}
