/*
 * Supplies a new ArrayList presized to a fixed expected-values-per-key count on every get call.
 */
package com.google.common.collect;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.ArrayList;

final class SizedArrayListSupplier implements Supplier, Serializable {
    private int expectedValuesPerKey;

    SizedArrayListSupplier(int i) {
        // Checked here so get never hands ArrayList a negative capacity, which ArrayList would
        // reject with an exception.
        Preconditions.checkArgument(i >= 0, "expectedValuesPerKey cannot be negative but was: %s", i);
        this.expectedValuesPerKey = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
