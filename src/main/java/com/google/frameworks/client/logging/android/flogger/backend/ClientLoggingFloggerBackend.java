/*
 * Holds the state shared by every backend the factory creates: the Android context, the Clearcut
 * API handle, the client and logger factories, the background executor, the options read by
 * isLoggable, and a LogRecordProtoEncoder. The encoder is built once, from the app's package name
 * and the version code and name passed in, so every record it encodes carries the same app
 * identity.
 */
package com.google.frameworks.client.logging.android.flogger.backend;

import android.content.Context;

import com.google.android.libraries.gcoreclient.clearcut.GcoreClearcutLoggerFactory;
import com.google.android.libraries.gcoreclient.common.api.GcoreApi;
import com.google.android.libraries.gcoreclient.common.api.GcoreGoogleApiClient;
import com.google.frameworks.client.logging.android.ClientLoggingOptions;
import com.google.frameworks.client.logging.android.LogRecordProtoEncoder;

import java.util.concurrent.Executor;

/** Shared state for the backend. */
public final class ClientLoggingFloggerBackend {
  public final Context context;
  public final GcoreApi clearcutApi;
  private final GcoreGoogleApiClient.BuilderFactory googleApiClientBuilderFactory;
  public final GcoreClearcutLoggerFactory clearcutLoggerFactory;
  public final Executor backgroundExecutor;
  public final ClientLoggingOptions options;
  public final LogRecordProtoEncoder logRecordProtoEncoder;

  /**
   * Package-private, so only classes in this package can build the shared state.
   */
  ClientLoggingFloggerBackend(
      Context context,
      GcoreApi clearcutApi,
      GcoreGoogleApiClient.BuilderFactory googleApiClientBuilderFactory,
      GcoreClearcutLoggerFactory clearcutLoggerFactory,
      Executor backgroundExecutor,
      ClientLoggingOptions options,
      int versionCode,
      String versionName) {
    this.context = context;
    this.clearcutApi = clearcutApi;
    this.googleApiClientBuilderFactory = googleApiClientBuilderFactory;
    this.clearcutLoggerFactory = clearcutLoggerFactory;
    this.backgroundExecutor = backgroundExecutor;
    this.options = options;
    // The package name is read from context here, so a null context fails at construction with
    // NullPointerException.
    this.logRecordProtoEncoder =
        new LogRecordProtoEncoder(context.getPackageName(), versionCode, versionName);
  }
}
