/*
 * Looks up the companion phone settings data item for this watch and decodes its payload into
 * PhoneSettings. The local node id selects the data-layer path, and the reader returns every item
 * at that path. Only the first item is decoded. An empty result yields null rather than an
 * exception, and optional counters record both the empty case and the case with several items.
 */
package com.google.android.clockwork.home.common.phone;

import com.google.android.clockwork.api.common.settings.PhoneSettings;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.GmsCoreDataApiException;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.settings.Constants;
import com.google.common.collect.ImmutableList;

import java.io.IOException;

/**
 * Simple wrapper to simplify getting phone settings.
 */
public final class PhoneSettingsProvider {
  private final DataApiReader dataApiReader;
  private final LocalNodeIdProvider localNodeIdProvider;

  public PhoneSettingsProvider(DataApiReader dataApiReader,
      LocalNodeIdProvider localNodeIdProvider) {
    this.dataApiReader = dataApiReader;
    this.localNodeIdProvider = localNodeIdProvider;
  }

  /**
   * A null eventLogger is allowed and just skips both counters.
   */
  public final PhoneSettings get(CwEventLogger eventLogger) throws IOException {
    String localNodeId = localNodeIdProvider.getLocalNodeIdSync();
    String path = Constants.pathForNode(localNodeId);
    ImmutableList<DataApiReader$DataItem> dataItems = dataApiReader.dataItemsWithPath(path)
      .getAsList();
    if (dataItems.isEmpty()) {
      if (eventLogger != null) {
        eventLogger.incrementCounter(Counter.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_NO_DATA_ITEM);
      }
      return null;
    }
    // With two or more items the extra count is logged, but the first item is still decoded, so
    // callers get a result rather than an error.
    if (dataItems.size() > 1 && eventLogger != null) {
      eventLogger.incrementCounter(Counter.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_TOO_MANY_DATA_ITEMS);
    }
    return PhoneSettings.fromByteArray(dataItems.get(0).payload);
  }
}
