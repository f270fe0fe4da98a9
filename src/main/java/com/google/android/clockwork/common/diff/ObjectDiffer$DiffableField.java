package com.google.android.clockwork.common.diff;

/** "Interface" for a field enum whose values have Differs. */
public interface ObjectDiffer$DiffableField {
    /**
     * The returned differ is given whole objects and compares just this field.
     */
    Differ getFieldDiffer();
}
