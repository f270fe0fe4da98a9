/*
 * Binds an owner and a fixed index to PairListCheck: test passes both lists to
 * owner.popBackStackState with that index and a constant 1, and returns its result.
 */
package unnamed;

import java.util.ArrayList;

final class CallbackAdapter implements PairListCheck {
    final int index;
    final CallbackOwner owner;

    public CallbackAdapter(CallbackOwner callbackOwner, int i) {
        this.owner = callbackOwner;
        this.index = i;
    }

    @Override
    public final boolean test(ArrayList arrayList, ArrayList arrayList2) {
        return this.owner.popBackStackState(arrayList, arrayList2, this.index, 1);
    }
}
