/*
 * Supplies Predictor instances through a lazily created factory built by PredictorInstanceCreator.
 */
package com.google.android.clockwork.home.smartreply;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.smartreply.tfl.TflPredictor;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.util.concurrent.ListeningExecutorService;

public interface PredictorFactory {

  Predictor getPredictor();

  LazyContextSupplier<PredictorFactory> INSTANCE =
      new LazyContextSupplier<>(PredictorInstanceCreator.instance, PredictorFactory.class.getName());

  final class PredictorFactoryImpl implements PredictorFactory {

    private final Context context;
    private final ListeningExecutorService executorService;

    public PredictorFactoryImpl(Context context, ListeningExecutorService executorService) {
      this.context = context;
      this.executorService = executorService;
    }

    @Override
    public Predictor getPredictor() {
      // TflPredictor is chosen only when the device is a local edition device and both the feature
      // flag and the GKeys setting are on; if any check is false, LegacyPredictor is returned.
      // Each call builds a new predictor on the shared executor, and closing it is up to the
      // caller.
      if (((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice()
          && FeatureFlags.INSTANCE.get(context).isSmartReplyLeEnabled()
          && (Boolean) GKeys.LE_SMART_REPLY_ENABLED.retrieve()) {
        return new TflPredictor(context, executorService);
      }
      return new LegacyPredictor(context, executorService);
    }
  }
}
