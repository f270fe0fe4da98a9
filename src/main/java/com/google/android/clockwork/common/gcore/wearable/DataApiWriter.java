package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public interface DataApiWriter {
    /**
     * Pass this as the asset map when an item carries only a payload.
     */
    public static final ImmutableMap NO_ASSETS = ImmutableMap.of();

    /**
     * Blocking delete. deleteDataItemsAsync reports the outcome through an observable instead.
     */
    void deleteDataItems(DataApiWriter$DeleteMatcher dataApiWriter$DeleteMatcher) throws GmsCoreDataApiException;

    CwReactive$Observable deleteDataItemsAsync(DataApiWriter$DeleteMatcher dataApiWriter$DeleteMatcher);

    CwReactive$Observable putDataItemForLocalNodeAsync(String str, byte[] bArr, Map map);
}
