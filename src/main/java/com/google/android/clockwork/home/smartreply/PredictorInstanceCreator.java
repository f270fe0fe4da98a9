/*
 * Builds the PredictorFactory that PredictorFactory.INSTANCE hands out, through one shared creator
 * instance.
 */
package com.google.android.clockwork.home.smartreply;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.home.smartreply.PredictorFactory.PredictorFactoryImpl;
import com.google.common.util.concurrent.ListeningExecutorService;

final class PredictorInstanceCreator implements LazyContextSupplier$InstanceCreator<PredictorFactory> {

  @Override
  public PredictorFactory createNewInstance(Context context) {
    // The factory keeps the application context rather than the caller's, and takes the app-wide
    // background executor, which it passes on to every predictor it creates.
    Context appContext = context.getApplicationContext();
    ListeningExecutorService executorService =
        Executors.INSTANCE.get(appContext).getBackgroundExecutor();
    return new PredictorFactoryImpl(appContext, executorService);
  }

  public static final LazyContextSupplier$InstanceCreator<PredictorFactory> instance =
      new PredictorInstanceCreator();

  private PredictorInstanceCreator() {}
}
