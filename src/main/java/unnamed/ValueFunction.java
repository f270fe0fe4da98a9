package unnamed;

import kotlin.jvm.functions.Function1;

/** Picks one value out of another; usable as a LiveData mapping (Transformations.map). */
public interface ValueFunction extends Function1<Object, Object> {
    Object extract(Object value);

    @Override
    default Object invoke(Object value) {
        return extract(value);
    }
}
