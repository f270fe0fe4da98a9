/*
 * Handle to an asset; get() returns a ListenableFuture for asynchronous access.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableDataApiReader$ListenableAsset {
    ListenableFuture get();
}
