/*
 * Keeps the subscriptions that are absent from the manager's downloadedProfiles collection.
 */
package com.google.android.clockwork.wcs.esim;

import android.telephony.SubscriptionInfo;

import java.util.function.Predicate;

public final class NotDownloadedPredicate implements Predicate {

    private final EsimManager manager;

    public NotDownloadedPredicate(EsimManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean test(Object element) {
        EsimManager manager = this.manager;
        SubscriptionInfo subInfo = (SubscriptionInfo) element;
        // The collection is read on every call, so results follow its current contents rather than
        // a snapshot taken at construction.
        return !manager.downloadedProfiles.contains(subInfo);
    }
}
