/*
 * A stateless ToIntFunction singleton: applying it casts the argument to HintDisplay, calls stop()
 * on it and always returns the fixed weight 100.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class CollectionTaskWeigher implements ToIntFunction
{
    public static final CollectionTaskWeigher INSTANCE;

    static {
        INSTANCE = new CollectionTaskWeigher();
    }

    private CollectionTaskWeigher() {
    }

    @Override
    public final int applyAsInt(final Object o) {
        ((HintDisplay)o).stop();
        return 100;
    }
}
