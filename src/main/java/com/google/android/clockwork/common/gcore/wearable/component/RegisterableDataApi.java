/*
 * Contract for registering a data listener under a feature tag; the returned subscription removes
 * it again.
 */
package com.google.android.clockwork.common.gcore.wearable.component;

import com.google.android.clockwork.common.reactive.CwReactive$Subscription;
import com.google.android.clockwork.host.SingleDataEventListener;

public interface RegisterableDataApi {
    CwReactive$Subscription registerForDataEvents(String str, SingleDataEventListener  singleDataEventListener);
}
