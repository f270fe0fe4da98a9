// Stand-in for the Play services people client's Graph.LoadOwnersResult: the result of loading the
// device's owner accounts, released by whoever holds it.
package com.google.android.gms.people;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.people.model.OwnerBuffer;

public interface Graph$LoadOwnersResult extends Releasable, Result {
    OwnerBuffer getOwners();
}
