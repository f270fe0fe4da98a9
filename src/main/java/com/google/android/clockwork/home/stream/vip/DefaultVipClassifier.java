/*
 * Decides whether an incoming messaging notification comes from a VIP sender and counts how often
 * each sender is seen. A sender name is taken from the notification's main page, and only for
 * listed packages that offer a reply input. classify looks up that name and package in the shared
 * VipRepository. extractAndRecordName raises the seen count, stores the candidate in the
 * repository's table and schedules a throttled disk write. init should run first, because disk
 * writes are scheduled only after the repository reports that stored candidates have loaded.
 */
package com.google.android.clockwork.home.stream.vip;

import android.support.v4.app.RemoteInput;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.api.common.vip.VipCandidate;
import com.google.android.clockwork.api.common.vip.VipCandidate$Builder;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.flags.FeatureFlags;

/** Vip classifier backed by a repository of seen senders; a no-op one is used when the flag is off. */
public final class DefaultVipClassifier implements VipClassifier {
  private static final String TAG = "DefaultVipClassifier";
  /**
   * Builds one classifier per context on first use. When the VIP buzz flag is off, the no-op
   * classifier is returned and no repository or database is created. One clock instance serves
   * both the repository and the classifier.
   */
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          (c) -> {
            if (!FeatureFlags.INSTANCE.get(c).isVipBuzzEnabled()) {
              return new NoOpVipClassifier();
            } else {
              return new DefaultVipClassifier(
                  new NameExtractorFactory(),
                  new VipRepository(
                      (MonotoneClock) DefaultClock.INSTANCE.get(c),
                      new VipLocalDatabase(c),
                      ((IExecutors) Executors.INSTANCE.get(c)).getBackgroundExecutor()),
                  (MonotoneClock) DefaultClock.INSTANCE.get(c));
            }
          },
          TAG);

  // Needed to create a constant vibration pattern array
  // [0:Wait, 150:on, 150:off, 75:on, 75:off, 75:on, 75:off, 150:on, 150:off, 150:on, 150:off,
  //  0:on, 300:off,  150:on, 150:off, 150:on, 150:off]
  private static final long[] SHAVE_AND_A_HAIRCUT_TWO_BITS = {
    0L, 150L, 150L, 75L, 75L, 75L, 75L, 150L, 150L, 150L, 150L, 0L, 300L, 150L, 150L, 150L, 150L
  };

  /**
   * Shared by every VIP result, so all callers receive the same pattern array.
   */
  private static final VipClassificationResult IS_A_VIP =
      new VipClassificationResult(true, SHAVE_AND_A_HAIRCUT_TWO_BITS);

  /**
   * Public so the no-op classifier can return it; its pattern is null, so callers must check isVip
   * first.
   */
  public static final VipClassificationResult NOT_A_VIP = new VipClassificationResult(false, null);

  private final NameExtractorFactory nameExtractorFactory;
  private final VipRepository repository;
  private final MonotoneClock clock;

  private DefaultVipClassifier(
      NameExtractorFactory nameExtractorFactory, VipRepository repository, MonotoneClock clock) {
    this.nameExtractorFactory = nameExtractorFactory;
    this.repository = repository;
    this.clock = clock;
  }

  /**
   * Reads the stored candidates on the background executor, as VipLocalDatabase.getCandidates
   * requires, and hands them to the repository.
   */
  @Override
  public void init() {
    // Load the stored candidates on the background executor.
    CwReactive$Observable.fromSupplier(repository.localDb::getCandidates)
        .subscribeOn(repository.bgExecutor, "VipRepository.loadCandidatesFromDisk")
        .subscribe(repository::onCandidatesLoadedFromDisk);
  }

  /**
   * Returns NOT_A_VIP when no name can be extracted or the candidate for that name and package is
   * not marked VIP; otherwise returns the shared VIP result with its pattern.
   */
  @Override
  public VipClassificationResult classify(StreamItemData notification) {
    String name = extractName(notification);
    if (TextUtils.isEmpty(name)) {
      return NOT_A_VIP;
    }

    VipCandidate candidate =
        repository.getOrCreateCandidate(name, notification.getOriginalPackageName());
    if (!candidate.getIsVip()) {
      return NOT_A_VIP;
    }

    return IS_A_VIP;
  }

  @Override
  public void extractAndRecordName(StreamItemData notification) {
    String name = extractName(notification);
    if (TextUtils.isEmpty(name)) {
      return;
    }

    String packageName = notification.getOriginalPackageName();
    VipCandidate oldCandidate = repository.getOrCreateCandidate(name, packageName);
    // A candidate seen 4 times is stored with timesSeen 5 and the current time as last seen.
    VipCandidate updatedCandidate =
        ((VipCandidate$Builder) oldCandidate.toBuilder())
            .setTimesSeen(oldCandidate.getTimesSeen() + 1)
            .setLastSeenMs(clock.getCurrentTimeMs())
            .build();

    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "Add or update: " + updatedCandidate);
    }
    // The put and the write check run under candidatesTableLock, so they do not interleave with
    // other code that takes the same lock.
    synchronized (repository.candidatesTableLock) {
      repository.candidatesTable.put(
          updatedCandidate.getName(), updatedCandidate.getPackageName(), updatedCandidate);
      if (repository.hasFinishedLoadingCandidatesFromDisk) {
        synchronized (repository.lastLocalWriteTimeBootMsLock) {
          // A write is scheduled only if at least MIN_TIME_BETWEEN_LOCAL_WRITES_MS of elapsed
          // realtime has passed since the last one. Otherwise the method returns, and the update
          // stays in memory until a later scheduled write.
          long elapsedRealtimeMs = repository.clock.getElapsedRealtimeMs();
          // Throttle writes to disk.
          if (elapsedRealtimeMs - repository.lastLocalWriteTimeBootMs
              < VipRepository.MIN_TIME_BETWEEN_LOCAL_WRITES_MS) {
            return;
          }
          // Recorded before the write runs, so calls that arrive while it is queued are throttled
          // too.
          repository.lastLocalWriteTimeBootMs = elapsedRealtimeMs;
        }
        repository.bgExecutor.execute(
            new WrappedCwRunnable(
                "VipRepository.writeCandidatesToDisk", repository::writeCandidatesToDisk));
      }
    }
  }

  /** Return the name of the person that sent the updated notification */
  private static String extractName(StreamItemData notification) {
    String packageName = notification.getOriginalPackageName();

    // Any package not in NameExtractorFactory.EXTRACTORS yields null.
    NameExtractor extractor = NameExtractorFactory.EXTRACTORS.get(packageName);
    if (extractor == null) {
      return null;
    }

    if (notification.isGroupSummary()) {
      return null;
    }

    StreamletLogFactory page = notification.getMainPage();

    // A name is taken only when some action has a non-empty RemoteInput array. Regular actions are
    // checked first, and wearable actions only if none was found.
    boolean hasVoiceAction = false;
    for (int i = 0; i < page.getActionCount(); i++) {
      RemoteInput[] remoteInputs = page.getAction(i).getRemoteInputs();
      if (remoteInputs != null && remoteInputs.length > 0) {
        hasVoiceAction = true;
        break;
      }
    }
    if (!hasVoiceAction) {
      for (int i = 0; i < page.getWearableActionsCount(); i++) {
        RemoteInput[] remoteInputs = page.getWearableAction(i).getRemoteInputs();
        if (remoteInputs != null && remoteInputs.length > 0) {
          hasVoiceAction = true;
          break;
        }
      }
    }
    if (!hasVoiceAction) {
      return null;
    }

    // The conversation title takes priority over the title. If both are empty, the result is null,
    // which callers treat as nothing to classify or record.
    if (!TextUtils.isEmpty(page.conversationTitle)) {
      return page.conversationTitle.toString();
    } else if (!TextUtils.isEmpty(page.title)) {
      return page.title.toString();
    } else {
      return null;
    }
  }
}
