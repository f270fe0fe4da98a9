package com.google.android.clockwork.home.phenotype.registration;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.libraries.stitch.binder.BinderProvider$Initializer;

/**
 * This class only holds three non-null dependencies as public final fields. Its constructor is
 * package-private, so only this package creates instances.
 */
public final class PhoneSettingsProvider {
    public final CwEventLogger cwLogger;
    public final DataApiReader dataApiReader;
    public final LocalNodeIdProvider localNodeIdProvider;

    PhoneSettingsProvider(CwEventLogger cwLogger, DataApiReader dataApiReader,
                          LocalNodeIdProvider localNodeIdProvider) {
        this.cwLogger = (CwEventLogger) BinderProvider$Initializer.checkNotNull(cwLogger);
        this.dataApiReader = (DataApiReader) BinderProvider$Initializer.checkNotNull(dataApiReader);
        this.localNodeIdProvider =
                (LocalNodeIdProvider) BinderProvider$Initializer.checkNotNull(localNodeIdProvider);
    }
}
