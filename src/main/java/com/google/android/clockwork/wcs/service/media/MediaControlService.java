package com.google.android.clockwork.wcs.service.media;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.os.Binder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.Dumpables;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.Primes;

import dagger.Lazy;

/** Service that provide the api to control media */
public class MediaControlService extends Hilt_MediaControlService {
  /**
   * Set by injection (the Hilt base's onCreate) before use; each getter looks up its object from
   * these.
   */
  public Lazy mediaControlApiStub;
  public Lazy wcsLogger;
  public Lazy primes;

  @Override
  protected final NoPiiString getApiServiceName() {
    return NoPiiString.fromConstant("MediaControlService");
  }

  @Override
  protected final WcsCounter getOnBindCounter() {
    return WcsCounter.MEDIA_CONTROL_API_ON_BIND;
  }

  @Override
  protected final Primes getPrimes() {
    return (Primes) primes.get();
  }

  @Override
  protected final DefaultWcsLogger getWcsLogger() {
    return (DefaultWcsLogger) wcsLogger.get();
  }

  @Override
  protected final Binder newApiController() {
    return (MediaControlApiStub) mediaControlApiStub.get();
  }

  @Override
  public final void dump(FileDescriptor fd, PrintWriter pw, String[] args) {
    // Dump output comes from the API object, which must be Dumpable or the cast fails.
    Dumpables.dumpDumpable(pw, args, "MediaControlService", (Dumpable) mediaControlApiStub.get());
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // The API object registers itself with the backend for both active-session and playback-state
    // changes. onDestroy removes it from both, so the two methods must stay paired.
    MediaControlApiStub api = (MediaControlApiStub) mediaControlApiStub.get();
    api.mediaBackend.subscribeToActiveMediaSession(api);
    api.mediaBackend.subscribeToMediaPlaybackState(api);
  }

  @Override
  public final void onDestroy() {
    // Each removal follows a main-thread check, so this must run on the main thread.
    super.onDestroy();
    MediaControlApiStub api = (MediaControlApiStub) mediaControlApiStub.get();
    ThreadUtils.checkOnMainThread();
    api.mediaBackend.unsubscribeActiveMediaSession(api);
    ThreadUtils.checkOnMainThread();
    api.mediaBackend.unsubscribeMediaPlaybackState(api);
  }
}
