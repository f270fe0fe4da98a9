/*
 * Listens for Data Layer changes that carry tile configurations. onDataChanged keeps only changed
 * events, freezes the item, and defers checking it to TileConfigurationDataItemReader$1 until the
 * local node id is known. That callback reads this class's preferences and clock and passes
 * accepted configurations to the store held as the listener. setLastModifiedMs persists the
 * timestamp used to reject outdated items.
 */
package com.google.android.clockwork.wcs.tiles.config;

import android.content.SharedPreferences;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.gcore.wearable.component.DefaultRegisterableDataApi;
import com.google.android.clockwork.common.reactive.CwReactive$Subscription;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Reads {@link TileConfigListDataItemPayload}s from the Data Layer and dispatches them to a
 * {@link TileConfigurationDataItemReader$TileConfigDataListener}.
 */
public final class TileConfigurationDataItemReader implements SingleDataEventListener {

  public CwReactive$Subscription subscription;
  public final DefaultRegisterableDataApi registerableDataApi;
  private final LocalNodeIdProvider localNodeIdProvider;
  public final TileConfigurationDataItemReader$TileConfigDataListener listener;

  private final IExecutors executors;
  /**
   * Tracks the last_modified_ms timestamp of the latest applied tile configuration. It's used to
   * determine if a received data item is outdated.
   * */
  public final SharedPreferences preferences;
  public final MonotoneClock clock;

  public TileConfigurationDataItemReader(
      DefaultRegisterableDataApi registerableDataApi,
      LocalNodeIdProvider localNodeIdProvider,
      TileConfigurationDataItemReader$TileConfigDataListener listener,
      SharedPreferences preferences,
      MonotoneClock clock,
      IExecutors executors) {
    this.registerableDataApi = registerableDataApi;
    this.localNodeIdProvider = localNodeIdProvider;
    this.listener = listener;
    this.preferences = preferences;
    this.clock = clock;
    this.executors = executors;
  }

  @Override
  public final void onDataChanged(DataEvent dataEvent) {
    // Deletion events are ignored, so removing the data item never clears the current
    // configuration.
    if (dataEvent.getType() != DataEvent.TYPE_CHANGED) {
      return;
    }

    // freeze gives a copy that stays usable after this callback returns. This matters because the
    // item is read later on a background thread.
    final DataItem dataItem = dataEvent.getDataItem().freeze();
    // Validate this is the right data item once the local node id is known.
    ListenableFuture<String> localNodeIdFuture = localNodeIdProvider.localNodeId();
    // The callback runs on the background executor, so parsing and the store update happen off the
    // thread that delivers data events.
    localNodeIdFuture.addListener(
        new TileConfigurationDataItemReader$1(this, localNodeIdFuture, dataItem),
        executors.getBackgroundExecutor());
  }

  public final void setLastModifiedMs(long mostRecentUpdateMs) {
    // apply updates the in-memory preferences at once and writes to disk later, so a read right
    // after this call in the same process already sees the new value.
    preferences.edit().putLong("tile_config_last_modified_ms", mostRecentUpdateMs).apply();
  }
}
