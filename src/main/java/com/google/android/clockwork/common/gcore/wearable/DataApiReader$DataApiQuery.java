package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.common.collect.ImmutableList;

public interface DataApiReader$DataApiQuery {
    CwReactive$Observable asListObservable();

    /**
     * Blocking alternatives to asListObservable; both report failure by throwing
     * GmsCoreDataApiException.
     */
    void forEach(DataApiReader$Consumer dataApiReader$Consumer) throws GmsCoreDataApiException;

    ImmutableList getAsList() throws GmsCoreDataApiException;
}
