/*
 * Work that needs a raw contact id from a batch insert, located by that insert's index in the
 * batch.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.content.Context;

abstract class PostCreateAction {
    public final int mBackReference;

    PostCreateAction(int backReference) {
        this.mBackReference = backReference;
    }

    protected abstract void performAction(Context context, long rawContactId);
}
