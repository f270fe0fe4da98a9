// Stand-in for the Play services people client's owner row: the owner account at one row of a
// DataHolder. The DataHolder stand-in carries no row data (no service runs here), so the row has
// no display name and no account name.
package com.google.android.gms.people.model;

import com.google.android.gms.common.data.DataHolder;

public final class OwnerRef implements Owner {
    private final DataHolder dataHolder;
    private final int row;

    public OwnerRef(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public String getAccountName() {
        return null;
    }

    @Override
    public Object freeze() {
        return this;
    }
}
