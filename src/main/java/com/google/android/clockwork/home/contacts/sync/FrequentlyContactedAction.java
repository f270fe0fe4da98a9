/*
 * Defers marking a newly inserted raw contact as frequent: once the batch result yields its id,
 * the id is added to the round's FrequentContactsUpdater before feedback is sent.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.content.Context;

final class FrequentlyContactedAction extends PostCreateAction {
    public final FrequentContactsUpdater mUpdater;

    FrequentlyContactedAction(int backReference, FrequentContactsUpdater frequentContactsUpdater) {
        super(backReference);
        this.mUpdater = frequentContactsUpdater;
    }

    protected final void performAction(Context context, long rawContactId) {
        this.mUpdater.addToUpdateList(rawContactId);
    }
}
