/*
 * Defines a persistent cleanup job whose task is an AppSyncCacheCleanup over the files directory
 * of the embedded APK storage.
 */
package com.google.android.clockwork.home.appsync;

import android.app.job.JobParameters;
import android.content.Context;

import java.io.File;

import unnamed.AppSyncCacheCleanup;
import unnamed.CleanupJobService;
import unnamed.CompanionUtil;

/**
 * JobService to clean up the app sync cache.
 */
public class AppSyncCacheCleanupJobService
extends CleanupJobService {
  @Override
  protected final String getName() {
    return "AppSyncCacheCleanup";
  }

  @Override
  protected final boolean isPersistent() {
    return true;
  }

  @Override
  protected final Runnable createTask(Context appContext, JobParameters jobParams) {
    // The directory is resolved from this service's own context, not the appContext argument, each
    // time a task is created.
    File cacheDir = CompanionUtil.getEmbeddedApkStorage(this).getFilesDirectory();
    return new AppSyncCacheCleanup(cacheDir);
  }
}
