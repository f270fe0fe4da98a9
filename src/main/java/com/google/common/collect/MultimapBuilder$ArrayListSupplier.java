package com.google.common.collect;

import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;
import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.ArrayList;

final class MultimapBuilder$ArrayListSupplier implements Supplier, Serializable {
    private int expectedValuesPerKey;

    MultimapBuilder$ArrayListSupplier(int i) {
        // A negative count is rejected here, so get() never passes a negative capacity to
        // ArrayList.
        this.expectedValuesPerKey = BinderProvider$Initializer.checkNonnegative(i, "expectedValuesPerKey");
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Each call returns a new list; the capacity is only a starting size, not a limit.
        return new ArrayList(this.expectedValuesPerKey);
    }
}
