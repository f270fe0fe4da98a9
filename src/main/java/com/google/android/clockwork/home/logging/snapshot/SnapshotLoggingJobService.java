package com.google.android.clockwork.home.logging.snapshot;

import androidx.wear.ambient.AmbientModeSupport;

import unnamed.InjectedJobService;
import com.google.android.clockwork.common.logging.snapshot.SnapshotLogger;

import unnamed.SnapshotJobController;

/**
 *  Job service that runs snapshot logging jobs.
 */
public class SnapshotLoggingJobService extends InjectedJobService {
  /**
   * Default flags value of zero.
   */
  public static final int NO_FLAGS = 0;

  public SnapshotLogger snapshotLogger;

  public javax.inject.Provider configProvider;

  public javax.inject.Provider savedStateLoggerProvider;

  public javax.inject.Provider launcherStateLoggerProvider;

  public javax.inject.Provider wearAppLoggerProvider;

  public Boolean lazyLoggerEnabled;

  /**
   * Builds a new task controller bound to this service on every call rather than reusing one.
   */
  @Override
  protected final SnapshotJobController createController() {
    return new SnapshotJobController(this);
  }
}
