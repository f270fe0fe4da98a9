/*
 * Records one watch face picker session into a protobuf builder held in mCurrentSession and sends
 * it as a CwEvent through the event logger. The setters fill in the exit method and whether the
 * face changed. endSession adds the stopwatch's elapsed time and the favorite count, logs the
 * event and clears the session. Every method first checks isBadState, so a call made with no
 * session only logs a warning and changes nothing.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwWatchFacePickerLog;
import com.google.common.logging.Cw$CwWatchFacePickerLog$Builder;
import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod;
import com.google.protobuf.GeneratedMessageLite;

import java.util.concurrent.TimeUnit;

public final class WatchFacePickerUsageLog {
  public final Stopwatch mTimer;
  public final CwEventLogger mEventLogger;
  /**
   * Null whenever no session is open, including after endSession; every recording method depends
   * on it being set.
   */
  public Cw$CwWatchFacePickerLog$Builder mCurrentSession;
  public boolean mDieOnBadState = false;

  public WatchFacePickerUsageLog(CwEventLogger cwEventLogger, Stopwatch stopwatch) {
    this.mEventLogger = (CwEventLogger) Preconditions.checkNotNull(cwEventLogger);
    this.mTimer = (Stopwatch) Preconditions.checkNotNull(stopwatch);
  }

  public final void endSession(int numberOfFavorites) {
    Log.d("WFPUsageLog", "Ending session");
    if (!isBadState()) {
      Cw$CwWatchFacePickerLog$Builder cwWatchFacePickerLog$Builder = this.mCurrentSession;
      // Elapsed nanoseconds are truncated to milliseconds, so 1,999,999 ns is recorded as 1 ms.
      long selectionDurationMillis =
          TimeUnit.MILLISECONDS.convert(this.mTimer.elapsed(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS);
      // copyOnWrite makes the builder own its message before fields are written directly, so
      // messages built earlier are not changed; each bitField0_ bit marks its field as set.
      cwWatchFacePickerLog$Builder.copyOnWrite();
      Cw$CwWatchFacePickerLog cwWatchFacePickerLog = (Cw$CwWatchFacePickerLog) cwWatchFacePickerLog$Builder.instance;
      cwWatchFacePickerLog.bitField0_ |= 4;
      cwWatchFacePickerLog.selectionDurationMillis_ = selectionDurationMillis;

      cwWatchFacePickerLog$Builder = this.mCurrentSession;
      cwWatchFacePickerLog$Builder.copyOnWrite();
      cwWatchFacePickerLog = (Cw$CwWatchFacePickerLog) cwWatchFacePickerLog$Builder.instance;
      cwWatchFacePickerLog.bitField0_ |= 16;
      cwWatchFacePickerLog.numberOfFavorites_ = numberOfFavorites;

      CwEventLogger logger = this.mEventLogger;
      GeneratedMessageLite defaultEvent = Cw$CwEvent.DEFAULT_INSTANCE;
      // Creates a new builder for the event message.
      GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) defaultEvent.createBuilder();
      builder.mergeFrom(defaultEvent);
      Cw$CwEvent$Builder cwEvent$Builder = (Cw$CwEvent$Builder) builder;
      Cw$CwWatchFacePickerLog$Builder session = this.mCurrentSession;
      cwEvent$Builder.copyOnWrite();
      Cw$CwEvent cwEvent = (Cw$CwEvent) cwEvent$Builder.instance;
      cwEvent.watchFacePickerLog_ = (Cw$CwWatchFacePickerLog) session.build();
      // Marks the picker log field as present in the event.
      cwEvent.bitField0_ |= 0x40000000;
      logger.logEvent(cwEvent$Builder);
      // Cleared so a second endSession, or any later setter call, is reported as bad state instead
      // of editing a session that was already logged.
      this.mCurrentSession = null;
    }
  }

  public final void setExitMethod(Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod exitMethod) {
    if (!isBadState()) {
      Cw$CwWatchFacePickerLog$Builder cwWatchFacePickerLog$Builder = this.mCurrentSession;
      cwWatchFacePickerLog$Builder.copyOnWrite();
      Cw$CwWatchFacePickerLog cwWatchFacePickerLog = (Cw$CwWatchFacePickerLog) cwWatchFacePickerLog$Builder.instance;
      // A null exit method throws here, after copyOnWrite but before any field is written.
      if (exitMethod == null) {
        throw new NullPointerException();
      }
      cwWatchFacePickerLog.bitField0_ |= 2;
      // Stores the enum's numeric value, since the lite message keeps enum fields as ints.
      cwWatchFacePickerLog.exitMethod_ = exitMethod.value;
    }
  }

  public final void setWatchFaceChanged(boolean watchFaceChanged) {
    if (!isBadState()) {
      Cw$CwWatchFacePickerLog$Builder cwWatchFacePickerLog$Builder = this.mCurrentSession;
      cwWatchFacePickerLog$Builder.copyOnWrite();
      Cw$CwWatchFacePickerLog cwWatchFacePickerLog = (Cw$CwWatchFacePickerLog) cwWatchFacePickerLog$Builder.instance;
      cwWatchFacePickerLog.bitField0_ |= 256;
      cwWatchFacePickerLog.watchFaceChanged_ = watchFaceChanged;
    }
  }

  final boolean isBadState() {
    if (this.mCurrentSession == null) {
      // The new exception is only logged for its stack trace, which points at the caller; it is
      // never thrown.
      Log.w("WFPUsageLog", "Log methods invoked in unstarted state.", new IllegalStateException());
      return true;
    }
    return false;
  }
}
