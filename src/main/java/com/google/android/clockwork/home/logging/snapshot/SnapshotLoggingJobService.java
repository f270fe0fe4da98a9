package com.google.android.clockwork.home.logging.snapshot;

import androidx.wear.ambient.AmbientModeSupport;

import unnamed.InjectedJobService;
import unnamed.ComplicationController;

import unnamed.SnapshotJobController;

/**
 *  Job service that runs snapshot logging jobs.
 */
public class SnapshotLoggingJobService extends InjectedJobService {
  /**
   * Default flags value of zero.
   */
  public static final int NO_FLAGS = 0;

  public ComplicationController snapshotLogger;

  public javax.inject.Provider lazyLogger;

  public dagger.Lazy primaryProvider;

  public dagger.Lazy secondaryProvider;

  public dagger.Lazy tertiaryProvider;

  public Boolean enabled;

  /**
   * Builds a new task controller bound to this service on every call rather than reusing one.
   */
  @Override
  protected final SnapshotJobController createController() {
    return new SnapshotJobController(this);
  }
}
