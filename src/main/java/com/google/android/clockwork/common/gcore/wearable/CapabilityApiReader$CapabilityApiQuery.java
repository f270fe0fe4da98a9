/*
 * A query for a set of values that can be read by blocking through getAsSet, which may throw
 * GmsCoreDataApiException, or observed as a reactive stream.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.common.collect.ImmutableSet;

public interface CapabilityApiReader$CapabilityApiQuery {
    CwReactive$Observable asObservable();

    ImmutableSet getAsSet() throws GmsCoreDataApiException;
}
