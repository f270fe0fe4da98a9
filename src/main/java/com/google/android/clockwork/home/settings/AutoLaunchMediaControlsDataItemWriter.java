/*
 * Takes a background executor and a DataApiWriter from context-wide suppliers at construction.
 * Each setAutoLaunch call becomes a queued write of the flag to the media-controls DataItem, with
 * the serialization and the put happening inside the queued runnable.
 */
package com.google.android.clockwork.home.settings;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class AutoLaunchMediaControlsDataItemWriter {
  public final ListeningExecutorService backgroundExecutor;
  public final DataApiWriter dataApiWriter;

  public AutoLaunchMediaControlsDataItemWriter(Context context) {
    IExecutors executors = (IExecutors) Executors.INSTANCE.get(context);
    this.backgroundExecutor = executors.getBackgroundExecutor();
    this.dataApiWriter = ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).dataApiWriter;
  }

  /** Queues the write of the auto-launch setting to its DataItem on the background executor. */
  public final void setAutoLaunch(boolean enabled) {
    // The WrappedCwRunnable carries the same log tag the runnable logs under. The write runs on
    // whatever thread the background executor provides, not on the caller's thread.
    backgroundExecutor.execute(new WrappedCwRunnable("MediaCtrlsSettingWriter",
        new AutoLaunchMediaControlsDataItemWriter$$ExternalSyntheticLambda0(this, enabled)));
  }
}
