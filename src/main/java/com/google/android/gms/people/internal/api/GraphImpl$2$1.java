/*
 * A failed owners-load result that holds only the status it was given and has no owner data;
 * release does nothing.
 */
package com.google.android.gms.people.internal.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Graph$LoadOwnersResult;
import com.google.android.gms.people.model.OwnerBuffer;

final class GraphImpl$2$1 implements Graph$LoadOwnersResult {
    final Status val$status;
    public GraphImpl$2$1(Status status) {
        this.val$status = status;
    }
    @Override
    public final OwnerBuffer getOwners() {
        // A failed result has no owner buffer, so callers get null here and must check the status
        // first.
        return null;
    }
    @Override
    public final Status getStatus() {
        return this.val$status;
    }
    @Override
    public final void release() {}
}
