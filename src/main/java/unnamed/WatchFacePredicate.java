/*
 * Filters items with one of two fixed tests chosen by a private int kind. Kind 0 keeps
 * FilterableItem objects whose isEnabled is true; any other kind keeps WatchFaceInfo objects that
 * are not null and whose category is not "hidden_category_meta". The private constructor means
 * only the two shared instances exist. The and, negate and or overrides take the same default path
 * in both branches, so composed predicates still call this test.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;


import java.util.function.Predicate;

/** Predicates used for filtering. */
public final class WatchFacePredicate implements Predicate {
    /**
     * Only pass watch faces not from hidden category ("hidden_category_meta").
     */
    public static final WatchFacePredicate notHiddenCategoryFilter = new WatchFacePredicate(1);

    /**
     * Only pass items that are enabled.
     */
    public static final WatchFacePredicate enabledFilter = new WatchFacePredicate(0);

    /**
     * 0 for enabledFilter and 1 for notHiddenCategoryFilter; test treats every value other than 0
     * the same as 1.
     */
    private final int kind;

    @Override
    public final Predicate and(Predicate predicate) {
        switch (kind) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (kind) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (kind) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object object) {
        switch (kind) {
            case 0:
                // The cast is unchecked, so an object that is not a FilterableItem throws
                // ClassCastException and a null throws NullPointerException.
                return ((FilterableItem) object).isEnabled();
            default:
                WatchFaceInfo watchFace = (WatchFaceInfo) object;
                // Calling equals on the constant lets a null category pass as not hidden, while a
                // null watch face is rejected instead of throwing.
                return watchFace != null && !"hidden_category_meta".equals(watchFace.getCategory());
        }
    }

    private WatchFacePredicate(int kind) {
        this.kind = kind;
    }
}
