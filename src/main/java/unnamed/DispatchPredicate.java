package unnamed;

import android.content.ComponentName;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tests tile renderers by the component they belong to. Kind 17 matches the components of one
 * package (target is its name), kind 18 tests the key of a component-to-renderers map entry with
 * the target predicate, and kind 19 matches the components of any package in the target list.
 */
public final class DispatchPredicate implements Predicate {
    private final Object target;
    private final int kind;

    public DispatchPredicate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 17:
                return ((String) target).equals(((ComponentName) value).getPackageName());
            case 18:
                return ((Predicate) target).test(((Map.Entry) value).getKey());
            default:
                return ((List) target).contains(((ComponentName) value).getPackageName());
        }
    }
}
