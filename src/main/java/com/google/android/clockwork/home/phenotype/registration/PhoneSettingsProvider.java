/*
 * Bundles an event logger, a Data API reader and a local node ID provider into one object whose
 * public final fields are set once in the constructor.
 */
package com.google.android.clockwork.home.phenotype.registration;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.logging.CwEventLogger;

import com.google.common.base.Preconditions;

public final class PhoneSettingsProvider {
    public final CwEventLogger cwLogger;
    public final DataApiReader dataApiReader;
    public final LocalNodeIdProvider localNodeIdProvider;

    /**
     * Package-private, so only code in this package can build one. Each argument is null-checked
     * and throws NullPointerException if missing.
     */
    PhoneSettingsProvider(CwEventLogger cwLogger, DataApiReader dataApiReader,
                          LocalNodeIdProvider localNodeIdProvider) {
        this.cwLogger = (CwEventLogger) Preconditions.checkNotNull(cwLogger);
        this.dataApiReader = (DataApiReader) Preconditions.checkNotNull(dataApiReader);
        this.localNodeIdProvider =
                (LocalNodeIdProvider) Preconditions.checkNotNull(localNodeIdProvider);
    }
}
